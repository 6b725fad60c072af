package com.elrara.apps.familytree.relation;

/**
 * Handles a step-back result exactly as AddResultCallback handles a search result. The view gets
 * the text and the state code, which the controller also stores in ClickCounter.
 */
class BackResultCallback implements RelationResultListener {
    final RelationController controller;
    final RelationView callback;

    BackResultCallback(RelationController controller, RelationView callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onRelationFound(String text, boolean isTips) {
        callback.showState(text, controller.updateModeFromInput(text, isTips));
    }
}
