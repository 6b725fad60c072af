/*
 * Display target for LyricPlayer, taking the upper and lower line of the pair being shown.
 */
package com.elrara.apps.familytree.main.extras;

public interface LyricView {

  public void setFirstLine(String content);

  public void setSecondLine(String content);
}
