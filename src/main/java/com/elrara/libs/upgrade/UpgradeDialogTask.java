/*
 * Decides, from the UpgradeInfo's upgrade type, whether to show the upgrade dialog for an
 * activity.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

/**
 * Description:升级提示框
 *
 */
public class UpgradeDialogTask {
    private Activity activity;

    private int upgradeType;
    private UpgradeInfo upgradeInfo;

    public UpgradeDialogTask(Activity activity, UpgradeInfo upgradeInfo){
        this.activity = activity;
        this.upgradeInfo = upgradeInfo;

        // The type is captured once, at construction; a null upgradeInfo throws here.
        this.upgradeType = this.upgradeInfo.getUpgradeType();
    }

    private void showDialog(){
        UpgradeDialog.show(activity, upgradeInfo);
    }

    public void show(){
        // upgrade type 2 shows no dialog
        if(2 != upgradeType){
            showDialog();
        }

    }

}
