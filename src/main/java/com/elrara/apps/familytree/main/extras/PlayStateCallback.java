/*
 * Callback from PlayController when the song starts, stops and ends.
 */
package com.elrara.apps.familytree.main.extras;

/**
 * Told by PlayController when the song starts or stops, and when its last line has been sung.
 */
public interface PlayStateCallback {

  /**
   * Called after PlayController has already stopped the song.
   */
  void onFinished();

  /**
   * paused is false when the song starts and true when it stops.
   */
  void onStateChanged(boolean paused);
}
