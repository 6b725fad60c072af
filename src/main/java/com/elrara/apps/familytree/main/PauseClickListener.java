package com.elrara.apps.familytree.main;

import android.view.View;

/**
 * Equals-key handler. It asks for the current relation, delivered through ResultCallback.
 */
class PauseClickListener implements OnEqualListener {
    final CalcFamilyActivity activity;

    PauseClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEqual(View v) {

        activity.shareController.showCurrent(activity.resultListener);

    }
}
