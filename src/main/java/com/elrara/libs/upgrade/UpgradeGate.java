/*
 * Lets callers hold back the upgrade dialog: between beginDeferring and endDeferring, results are
 * stored instead of run, and endDeferring runs the stored one. checkUpgrade starts a check whose
 * result goes through runOrDefer.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

public class UpgradeGate {

    private static boolean deferring = false;
    private static Runnable pendingTask;

    public static void beginDeferring(){
        deferring = true;
    }

    public static void checkUpgrade(Activity activity){
        UpgradeChecker.check(activity, new UpgradeCallback(activity));
    }

    public static void endDeferring(){
        deferring = false;
        if(pendingTask != null){
            pendingTask.run();
            pendingTask = null;
        }
    }

    // while deferring, only the latest task is kept until endDeferring()
    static void runOrDefer(Runnable task){
        if(!deferring){
            task.run();
        }else{
            pendingTask = task;
        }
    }

}
