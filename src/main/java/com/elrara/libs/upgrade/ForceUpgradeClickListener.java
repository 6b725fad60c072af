/*
 * Dismisses the forced-upgrade dialog and starts the download. It closes the Dialog itself rather
 * than calling UpgradeDialog.dismiss, whose reset would clear the activity and info that
 * startDownload reads.
 */
package com.elrara.libs.upgrade;

import android.view.View;

import com.common.android.lib.util.Logger;

final class ForceUpgradeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Logger.debug(UpgradeDialog.TAG, "force to upgrade");
        UpgradeDialog.dialog.dismiss();
        UpgradeDialog.startDownload();
    }

}
