/*
 * Receives LyricController's play flag on each setPlaying call, and a signal once the lyric
 * reaches its end.
 */
package com.elrara.apps.familytree.main.extras;

public interface LyricListener {
  void onPlayStateChanged(boolean playState);

  void onLyricFinished();
}
