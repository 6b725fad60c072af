/*
 * Toggles the attachment checkbox of the dialog UpgradeDialog is currently showing when its row is
 * tapped.
 */
package com.elrara.libs.upgrade;

import android.view.View;

final class AttachCheckListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        UpgradeDialog.attachCheckBox.setChecked(!UpgradeDialog.attachCheckBox.isChecked());
    }

}
