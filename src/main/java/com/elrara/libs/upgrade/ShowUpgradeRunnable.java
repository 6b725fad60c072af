/*
 * Holds a callback and an upgrade result. When run, it builds an UpgradeDialogTask on the
 * callback's activity and shows it.
 */
package com.elrara.libs.upgrade;

/**
 * Shows the upgrade dialog for a result, run at once or held by UpgradeGate while deferring.
 */
final class ShowUpgradeRunnable implements Runnable {

    final UpgradeCallback callback;
    final UpgradeInfo upgradeInfo;

    ShowUpgradeRunnable(UpgradeCallback callback, UpgradeInfo upgradeInfo) {
        this.callback = callback;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        // A new dialog task is built on every run, so running this twice builds two tasks.
        new UpgradeDialogTask(callback.activity, upgradeInfo).show();
    }
}
