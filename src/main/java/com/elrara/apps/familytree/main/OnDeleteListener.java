/*
 * Callback the keypad invokes when the delete button is clicked, receiving that view.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

public interface OnDeleteListener {
  public void onDelete(View view);
}
