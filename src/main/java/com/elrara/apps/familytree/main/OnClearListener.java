/*
 * Callback the keypad invokes when the clear key is clicked, receiving that key's view.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

public interface OnClearListener {
  public void onClear(View view);
}
