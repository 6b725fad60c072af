/*
 * Builds the share panel once in the constructor and keeps the content fields for the share chosen
 * later. A tap on a target dismisses the panel, looks up the platform by grid position and sends
 * either a WeChat request or a QQ text intent; for WeChat a worker thread tries the thumbnail
 * first and the request is then sent from the UI thread.
 */
package com.elrara.libs.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.share.config.ShareConfig;
import com.elrara.libs.share.model.SharePlatform;
import com.common.android.lib.ui.ToastUtils;
import com.common.android.lib.util.BitmapUtils;
import com.common.android.lib.util.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Share panel sliding in at the bottom of the activity: a title, the targets (WeChat friend,
 * WeChat moments, QQ) and a cancel button. The content is set through ShareContentHelper before
 * show(). WeChat answers through WXEntryActivity; QQ gets a plain text share.
 */
public class ShareDialog extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "ShareDialog";
    private static final int THUMB_SIZE = 100;

    /**
     * platforms, icons and labels are parallel arrays: index i of each describes the grid's item
     * at position i, so they must keep the same length and order.
     */
    private static final SharePlatform[] platforms = {SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE, SharePlatform.QQ};
    private static final int[] icons = {R.drawable.bg_wx_friend_selector, R.drawable.bg_wx_friendster_selector, R.drawable.bg_qq_selector};
    private static final String[] labels = {"微信好友", "朋友圈", "QQ"};

    private final Activity activity;
    private String title;
    private String text;
    private String iconUrl;
    private String link;

    public ShareDialog(Activity activity, String title) {
        // The panel fills the width, wraps its height and is focusable, so it takes key events
        // such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popwindow_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        // An empty or null title keeps the layout's own title text.
        if (title != null && title.length() > 0) {
            ((TextView) view.findViewById(R.id.popwindow_share_title_txt)).setText(title);
        }
        GridView gridView = (GridView) view.findViewById(R.id.popwindow_share_gridview);
        gridView.setAdapter(new PlatformAdapter());
        gridView.setOnItemClickListener(this);
        view.findViewById(R.id.popwindow_share_cancel).setOnClickListener(this);

        // A background lets a touch outside the panel or the back key close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupwindow_share);
    }

    /**
     * WeChat gets the icon as thumbnail bytes, downloaded when the target is chosen; the QQ text
     * share carries no image.
     */
    public void setContent(String title, String text, String iconUrl, String link) {
        this.title = title;
        this.text = text;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public void show() {
        // Anchored to the decor view at the bottom edge, with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The only click listener set here is the cancel button's.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The panel closes first in every case, even when the target app turns out to be missing.
        dismiss();
        SharePlatform platform = platforms[position];
        Logger.debug(TAG, "share to " + platform + " link=" + link);
        if (platform == SharePlatform.QQ) {
            shareToQQ();
        } else {
            shareToWeixin(platform == SharePlatform.WEIXIN_CIRCLE);
        }
    }

    private void shareToWeixin(boolean timeline) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, ShareConfig.WEIXIN_APP_ID, false);
        api.registerApp(ShareConfig.WEIXIN_APP_ID);
        // If WeChat is not installed, the toast replaces the share and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(activity, "未安装微信");
            return;
        }
        // The message is built on the UI thread; only the thumbnail is filled in later on the
        // worker thread.
        final WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link));
        message.title = title;
        message.description = text;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with a string made per call.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Moments for WEIXIN_CIRCLE, a chat for WEIXIN.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null url or a failed download leaves thumbData unset and the request is sent
                // without an image.
                Bitmap icon = iconUrl == null ? null : BitmapUtils.download(iconUrl);
                if (icon != null) {
                    // The icon is stretched to 100 by 100 pixels, aspect ratio not kept, then
                    // turned into JPEG bytes.
                    message.thumbData = BitmapUtils.bitmapToJpegBytes(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true));
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sent on the UI thread once the download has finished or failed.
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }

    private void shareToQQ() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Subject and body both carry the title; the body joins title, text and link on separate
        // lines.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + link);
        // Limited to the QQ package, so no chooser appears and a missing QQ gives
        // ActivityNotFoundException.
        intent.setPackage("com.tencent.mobileqq");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            ToastUtils.showToast(activity, "未安装QQ");
        }
    }

    private class PlatformAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return platforms.length;
        }

        @Override
        public Object getItem(int position) {
            return platforms[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views come from this adapter, so they are TextViews and the cast holds;
            // styling is done once at creation, while text and icon are reset each time because a
            // recycled view may still show another position's.
            TextView item = (TextView) convertView;
            if (item == null) {
                item = new TextView(activity);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(activity.getResources().getColor(R.color.popwindow_share_txt));
                item.setCompoundDrawablePadding(8);
            }
            item.setText(labels[position]);
            // Icon above the label, at its intrinsic size.
            item.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
            return item;
        }
    }
}
