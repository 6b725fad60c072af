/*
 * Handles accepting an optional upgrade the same way as a forced one: close the Dialog, keeping
 * UpgradeDialog's state, then download.
 */
package com.elrara.libs.upgrade;

import android.view.View;

import com.common.android.lib.util.Logger;

final class OptionalUpgradeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Logger.debug(UpgradeDialog.TAG, "optional to upgrade, choose to upgrade");
        UpgradeDialog.dialog.dismiss();
        UpgradeDialog.startDownload();
    }

}
