/*
 * Reacts to a finished upgrade check for one activity.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

final class UpgradeCallback implements UpgradeListener {

    final Activity activity;

    UpgradeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final UpgradeInfo upgradeInfo) {
        if(activity == null || activity.isFinishing()){
            return;
        }

        // Goes through UpgradeGate so the dialog waits while deferring is on; a finishing activity
        // is skipped above.
        UpgradeGate.runOrDefer(new ShowUpgradeRunnable(this, upgradeInfo));
    }


    @Override
    public void onError() {

    }

}
