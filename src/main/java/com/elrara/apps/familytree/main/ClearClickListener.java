/*
 * Clear-key handler that resets the answer tips and restarts relation input, with results reported
 * through the activity's resultListener.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

/**
 * Clear-key handler. It stops answer checking and restarts relation input.
 */
class ClearClickListener implements OnClearListener {
    final CalcFamilyActivity activity;

    ClearClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear(View v) {
        // Reset first, so an empty result in the new question begins again with the no-result tip.
        activity.answerController.stop();
        activity.relationController.restart(activity.resultListener);
    }
}
