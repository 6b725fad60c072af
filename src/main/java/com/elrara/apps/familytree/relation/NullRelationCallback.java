package com.elrara.apps.familytree.relation;

import android.text.TextUtils;

import com.elrara.apps.familytree.main.ClickCounter;
import com.elrara.apps.relative.R;

/**
 * Final step of a reverse lookup. An empty result shows the tips_for_null_reverse string with
 * state 11, and a found name shows with state 10.
 */
class NullRelationCallback implements RelationResultListener {
    final FirstIdCallback parent;

    NullRelationCallback(FirstIdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRelationFound(String text, boolean isTips) {
        if (TextUtils.isEmpty(text)) {
            ClickCounter.clickCount = 11;
            text = parent.context.getResources().getString(R.string.tips_for_null_reverse);
        } else {
            ClickCounter.clickCount = 10;
        }
        // The shown text becomes the searcher's current name, which showCallMeMode later swaps
        // with the path text.
        parent.controller.searcher.setCurrentName(text);
        parent.callback.showState(text, ClickCounter.clickCount);
    }
}
