package com.elrara.apps.familytree.relation;

/**
 * Passes a search step's result to the view, together with a state code. The controller derives
 * that code from the text and the tips flag and stores it in ClickCounter.
 */
class AddResultCallback implements RelationResultListener {
    final RelationController controller;
    final RelationView callback;

    AddResultCallback(RelationController controller, RelationView callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onRelationFound(String text, boolean isTips) {
        callback.showState(text, controller.updateModeFromInput(text, isTips));
    }
}
