/*
 * Callback the keypad invokes when the equal key is clicked, receiving that key's view.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

public interface OnEqualListener {
  public void onEqual(View view);
}
