/*
 * Shows at most one upgrade dialog at a time, keeping the dialog, its activity, its UpgradeInfo
 * and two attachment views in static fields. showDialog fills these before building the view, the
 * click listeners read them through this class, and startDownload uses them to queue the main
 * package and, when chosen, the attachment package. reset clears everything so nothing outlives
 * the dialog.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.lib.ui.DialogFactory;
import com.common.android.lib.ui.ToastUtils;
import com.common.android.lib.util.NetworkUtils;
import com.elrara.libs.R;
import com.elrara.libs.download.DownloadHelper;

public class UpgradeDialog {

    final static String TAG = UpgradeDialog.class.getSimpleName();
    private static UpgradeInfo upgradeInfo;
    private static Activity activity;
    /**
     * True between a completed show and the next dismiss.
     */
    private static boolean showing = false;

    /**
     * Package-visible for the click listeners, which act on whichever dialog is current.
     */
    static Dialog dialog;
    static CheckBox attachCheckBox;
    private static LinearLayout attachLayout;

    /**
     * Cancels the dialog only if it is still showing and its activity is alive; every path ends in
     * reset.
     */
    public static void dismiss(){
        if(showing){
            showing = false;
            if(activity != null && !activity.isFinishing()){
                if(dialog != null && dialog.isShowing())
                    dialog.cancel();
            }else{
                reset();
            }
        }
        reset();
    }

    /**
     * Synchronized so two callers cannot interleave dismissing the old dialog and filling the
     * static fields for the new one.
     */
    public synchronized static void show(final Activity activity,final UpgradeInfo upgradeInfo){
        showDialog(activity, upgradeInfo);
    }


    private static void showDialog(Activity activity, final UpgradeInfo upgradeInfo){
        // Clears any previous dialog and state first; the new activity and info must then be set
        // before createContentView, which reads them.
        dismiss();

        UpgradeDialog.activity = activity;
        UpgradeDialog.upgradeInfo = upgradeInfo;

        View view = createContentView();

        dialog = DialogFactory.createDialog(activity, view,
                R.style.standard_dialog, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, true);

        // Not cancelable, so only the dialog's own buttons close it.
        dialog.setCancelable(false);
        dialog.show();

        showing = true;
    }

    private static View createContentView(){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upgrade, null);

        TextView titleText = (TextView) view.findViewById(R.id.upgrade_title_txt);
        TextView descText = (TextView) view.findViewById(R.id.upgrade_desc_txt);
        TextView attachDescText = (TextView) view.findViewById(R.id.upgrade_attach_tip_txt);
        TextView forceText = (TextView) view.findViewById(R.id.upgrade_force_txt);
        TextView okText = (TextView) view.findViewById(R.id.upgrade_ok_txt);
        TextView cancelText = (TextView) view.findViewById(R.id.upgrade_cancel_txt);
        attachCheckBox = (CheckBox) view.findViewById(R.id.upgrade_attach_cb);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_upgrade_choose);
        attachLayout = (LinearLayout) view.findViewById(R.id.layout_upgrade_attach);

        titleText.setText(upgradeInfo.getTitle());
        descText.setText(upgradeInfo.getDescription());
        // Without an attachment URL the attachment row is hidden, which later also stops
        // startDownload from fetching it.
        if(TextUtils.isEmpty(upgradeInfo.getAttachDownloadUrl())){
            attachLayout.setVisibility(View.GONE);
        }else{
            attachDescText.setText(upgradeInfo.getAttachDesc());
            attachLayout.setOnClickListener(new AttachCheckListener());
        }

        // type 0 is a forced upgrade with a single button
        if(upgradeInfo.getUpgradeType() == 0){
            forceText.setOnClickListener(new ForceUpgradeClickListener());
            linearLayout.setVisibility(View.GONE);
        }else {
            okText.setOnClickListener(new OptionalUpgradeClickListener());
            cancelText.setOnClickListener(new IgnoreUpgradeClickListener());
            forceText.setVisibility(View.GONE);
        }

        return view;
    }

    private static void reset(){
        dialog = null;
        attachCheckBox = null;
        attachLayout = null;
        upgradeInfo = null;
        activity = null;
    }

    static void startDownload(){
        // A toast replaces the download only when the activity is alive and the network is down.
        if(activity != null && !activity.isFinishing() && !NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, R.string.dt_network_exception);
        } else {
            DownloadHelper.startDownload(activity, upgradeInfo.getDownloadUrl(),
                    activity.getString(R.string.app_name) + "升级" ,"");
            // The attachment is fetched only if its row is shown and its box is ticked.
            if(attachLayout.getVisibility() == View.VISIBLE && attachCheckBox.isChecked()){
                DownloadHelper.startDownload(activity, upgradeInfo.getAttachDownloadUrl(),
                        upgradeInfo.getAttachDesc() , "");
            }
        }
    }

}
