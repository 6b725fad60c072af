/*
 * Callback the keypad invokes when the reverse key is clicked, receiving that key's view.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

public interface OnReverseListener {
  public void onReverse(View view);
}
