/*
 * Callback receiving the single-character term string mapped to the term key that was clicked.
 */
package com.elrara.apps.familytree.main;

public interface OnTermSelectedListener {
  public void onTermSelected(String term);
}
