/*
 * Follows PlayController state. When playback finishes, submission is disabled and the keypad
 * moves to DONE. On each state change, input is enabled while paused and disabled while playing.
 */
package com.elrara.apps.familytree.main;

import com.elrara.apps.familytree.main.extras.PlayStateCallback;

class PlayStateListener implements PlayStateCallback {
    final CalcFamilyActivity activity;

    PlayStateListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.inputController.setSubmitEnabled(false);
        activity.keypad.setKeyStates(DisplayState.DONE);
    }

    @Override
    public void onStateChanged(boolean paused) {
        activity.inputController.setInputEnabled(paused);
    }
}
