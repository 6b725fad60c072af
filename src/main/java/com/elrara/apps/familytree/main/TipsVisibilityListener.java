/*
 * Shows or hides the share tip as InputController directs. Hiding it also turns tips and input
 * off, and they stay off until showStatus status 10 enables tips again, or status 3 or a paused
 * playback enables input.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

import com.elrara.apps.familytree.main.extras.TipsCallback;

class TipsVisibilityListener implements TipsCallback {
    final CalcFamilyActivity activity;

    TipsVisibilityListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.shareTipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        activity.shareTipsView.setVisibility(View.GONE);
        activity.inputController.setTipsEnabled(false);
        activity.inputController.setInputEnabled(false);
    }
}
