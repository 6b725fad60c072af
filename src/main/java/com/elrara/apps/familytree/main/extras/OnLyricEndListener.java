/*
 * Called by LyricPlayer when next() is called on the last lyric line, before the end lines are
 * shown.
 */
package com.elrara.apps.familytree.main.extras;

public interface OnLyricEndListener {

  void onEnd();
}
