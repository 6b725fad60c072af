/*
 * Two notifications from InputController, relayed from the share panel's expand and collapse.
 */
package com.elrara.apps.familytree.main.extras;

/**
 * Told by InputController when the share tip should show (the answer share expands) or hide (it
 * collapses).
 */
public interface TipsCallback {

  void onShow();

  void onHide();
}
