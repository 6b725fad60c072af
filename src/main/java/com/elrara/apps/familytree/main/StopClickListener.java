package com.elrara.apps.familytree.main;

import android.view.View;

/**
 * Clear-key handler. It stops answer checking and restarts relation input.
 */
class StopClickListener implements OnClearListener {
    final CalcFamilyActivity activity;

    StopClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear(View v) {
        activity.answerController.stop();
        activity.shareController.restart(activity.resultListener);
    }
}
