/*
 * Handles the keypad's reverse key. While playback is active it only stops playback. Otherwise it
 * asks RelationController to describe the current relation, and the answer comes back through
 * resultListener.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

import com.common.android.lib.util.Logger;

class ReverseClickListener implements OnReverseListener {
    final CalcFamilyActivity activity;

    ReverseClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReverse(View view) {
        if (activity.playController.isActive()) {
            Logger.debug("CalcFamilyActivity", "onReverseClick._playLyricLogic.isActive()="+activity.playController.isActive());
            activity.playController.stop();
        } else {
            activity.relationController.describeCurrent(activity, activity.resultListener);
        }
    }
}
