package com.elrara.apps.familytree.relation;

import com.elrara.apps.familytree.dialog.ConfirmCallback;

/**
 * Turns the choice dialog's answer into a resolved id. The left button gives idArray[0] with index
 * 0 and the right button gives idArray[1] with index 1. Both pass reverseIdPart along as the
 * reverse id, with no tips flag.
 */
final class ChoiceCallback implements ConfirmCallback {
    final IdResultListener callback;
    final String[] idArray;
    final String reverseIdPart;

    ChoiceCallback(IdResultListener callback, String[] idArray, String reverseIdPart) {
        this.callback = callback;
        this.idArray = idArray;
        this.reverseIdPart = reverseIdPart;
    }

    @Override
    public void onConfirm() {
        callback.onIdResolved(idArray[0], 0, reverseIdPart, false);
    }

    @Override
    public void onCancel() {
        callback.onIdResolved(idArray[1], 1, reverseIdPart, false);
    }
}
