/*
 * Receives which of a ConfirmDialog's two buttons was tapped.
 */
package com.elrara.apps.familytree.dialog;

public interface ConfirmCallback {
    void onConfirm();
    void onCancel();
}
