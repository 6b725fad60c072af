/*
 * Closes the optional-upgrade dialog without downloading; the static dialog state stays set until
 * the next show or dismiss.
 */
package com.elrara.libs.upgrade;

import android.view.View;

import com.common.android.lib.util.Logger;

final class IgnoreUpgradeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Logger.debug(UpgradeDialog.TAG, "optional to upgrade, choose to ignore");
        UpgradeDialog.dialog.dismiss();
    }

}
