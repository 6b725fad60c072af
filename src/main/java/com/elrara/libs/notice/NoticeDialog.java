/*
 * Shows a remote notice at most once per id. show posts the request; a data object leads to
 * loadNotice, which skips an empty id or image or a shown id, downloads the image on a new thread
 * and moves back to the UI thread to build the dialog. Shown ids live in one preference string,
 * and an id is marked only when its dialog is really shown, so a failed download or a finishing
 * activity lets the notice come back next time.
 */
package com.elrara.libs.notice;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.common.android.lib.util.BitmapUtils;
import com.common.android.lib.util.Logger;
import com.elrara.libs.R;
import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.http.RequestBuilder;
import com.elrara.libs.http.ResultCallback;
import com.elrara.libs.prefs.PreferenceProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the latest notice from the backend and shows its image once per notice id. Tapping the
 * image closes the dialog and hands the notice's link to the listener.
 */
public class NoticeDialog {

    private static final String TAG = NoticeDialog.class.getSimpleName();
    private static final String KEY_SHOWN_IDS = "notice_shown_ids";

    private final Activity activity;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final NoticeListener listener) {
        RequestBuilder.createWithListener(activity, UrlConfig.httpBaseUrl + "/mobi/v1/notice/latest.json",
                new ResultCallback() {
                    @Override
                    public Object parse(JSONObject json) throws JSONException {
                        // optJSONObject gives null when data is missing or not an object, and
                        // onSuccess then does nothing.
                        return json.optJSONObject("data");
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (obj != null) {
                            JSONObject data = (JSONObject) obj;
                            loadNotice(data.optString("id"), data.optString("img"), data.optString("link"), listener);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, String error) {
                        // A failed request only logs; the user sees nothing.
                        Logger.error(TAG, "get notice error ret = " + resultCode);
                    }
                }).post();
    }

    private boolean isShown(String id) {
        // The string starts as "," and each id is followed by a comma, e.g. ",12,34,"; the commas
        // around the id stop "3" from matching inside "34".
        return PreferenceProvider.getInstance(activity).getString(KEY_SHOWN_IDS, ",").contains("," + id + ",");
    }

    private void markShown(String id) {
        PreferenceProvider provider = PreferenceProvider.getInstance(activity);
        // Appends to the stored list, e.g. ",12," plus 34 gives ",12,34,"; the list only grows.
        provider.putString(KEY_SHOWN_IDS, provider.getString(KEY_SHOWN_IDS, ",") + id + ",");
    }

    private void loadNotice(final String id, final String img, final String link, final NoticeListener listener) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(img) || isShown(id)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs off the main thread; a null bitmap ends the flow quietly.
                final Bitmap bitmap = BitmapUtils.download(img);
                if (bitmap == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(id, bitmap, link, listener);
                    }
                });
            }
        }).start();
    }

    private void showDialog(String id, Bitmap bitmap, final String link, final NoticeListener listener) {
        // The activity may be finishing by the time the download ends; the dialog is skipped then.
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(R.layout.dialog_table_screen);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.table_screen_imageview);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the link goes to the listener; the close button below
                // only dismisses.
                dialog.dismiss();
                listener.onAction(link);
            }
        });
        dialog.findViewById(R.id.table_screen_del_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        markShown(id);
        dialog.show();
        Logger.debug(TAG, "notice shown, id = " + id);
    }
}
