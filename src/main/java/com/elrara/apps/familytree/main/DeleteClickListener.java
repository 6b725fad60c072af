/*
 * Delete-key handler that works through the activity's answer and relation controllers.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

/**
 * Delete-key handler. It starts the answer controller, then asks the relation controller to go
 * back.
 */
class DeleteClickListener implements OnDeleteListener {
    final CalcFamilyActivity activity;

    DeleteClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(View v) {
        // start() rewinds the tips before goBack reports, so an empty result after stepping back
        // shows the tip from before the last one.
        activity.answerController.start();
        activity.relationController.goBack(activity.resultListener);
    }
}
