package com.elrara.apps.familytree.relation;

import android.content.Context;

import com.common.android.lib.util.Logger;
import com.elrara.apps.familytree.model.RelationRepository;

/**
 * Last step of the reverse lookup. It combines the fixed first id with the resolved id and
 * resolves the result without adding to the path.
 */
class FirstIdCallback implements IdResultListener {
    final RelationController controller;
    final String firstRelativeId;
    final Context context;
    final RelationView callback;

    FirstIdCallback(RelationController controller, String firstRelativeId, Context context,
                    RelationView callback) {
        this.controller = controller;
        this.firstRelativeId = firstRelativeId;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onIdResolved(String relativeId, int sex, String reverseId, boolean isTips) {
        Logger.debug("ulex", "relativeId=" + relativeId + ",isTips=" + isTips);
        String id = RelationRepository.getInstance().getRelationId(firstRelativeId, relativeId);
        // A "|" result takes its age side from the next stored choice, in order. An "&" result is
        // seen from the relative, so its side is the relative's own sex.
        int reverseSex = RelativeIdUtils.containsAmpersand(id) ? controller.relativeSex() : controller.consumeIndexSex(id);
        controller.searcher.resolveIndex(context, id, false, reverseSex, new NullRelationCallback(this));
    }
}
