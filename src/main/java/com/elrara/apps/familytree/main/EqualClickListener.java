/*
 * Equals-key handler that only forwards to the relation controller.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

/**
 * Equals-key handler. It asks for the current relation, delivered through ResultCallback.
 */
class EqualClickListener implements OnEqualListener {
    final CalcFamilyActivity activity;

    EqualClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEqual(View v) {

        // Unlike clear and delete, this leaves the answer controller's tip state as it is.
        activity.relationController.showCurrent(activity.resultListener);

    }
}
