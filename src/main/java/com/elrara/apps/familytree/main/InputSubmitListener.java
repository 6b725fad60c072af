/*
 * Submits the current input and the visible result through InputController when the share tip is
 * tapped.
 */
package com.elrara.apps.familytree.main;

import android.text.TextUtils;
import android.view.View;

class InputSubmitListener implements View.OnClickListener {
    final CalcFamilyActivity activity;

    InputSubmitListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputController.setInput(activity.views.getInputText());
        // Falls back to the tips text when the result view is empty; showAnswer clears the result
        // and writes the answer into tips.
        String resultText = TextUtils.isEmpty(activity.views.getResultText()) ? activity.views.getTipsText() : activity.views.getResultText();
        activity.inputController.setResult(resultText);
        activity.inputController.submit();
    }
}
