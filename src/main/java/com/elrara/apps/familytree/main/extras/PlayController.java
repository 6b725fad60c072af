/*
 * Drives the lyric display with a Handler. setRunning(true) starts LyricController and schedules
 * run every LINE_DELAY; run advances one line and reschedules while the song still plays; stop
 * cancels any pending tick. LyricController reports back through the LyricView methods, which
 * write into the TextUpdater, and through LyricListener, which is relayed to the
 * PlayStateCallback, so setListener must come before playback starts.
 */
package com.elrara.apps.familytree.main.extras;

import android.content.Context;
import android.os.Handler;

/**
 * Sings song_lyric_call_me: LyricController shows two lines at a time, the first in the input line
 * and the second in the tips line of the TextUpdater, and moves on one line every LINE_DELAY ms
 * until the lines run out or stop() is called.
 */
public class PlayController implements LyricView, LyricListener, Runnable {
  private static final long LINE_DELAY = 1500L;

  private final TextUpdater textUpdater;
  private final LyricController lyricController;
  /**
   * A Handler built with no arguments binds to the looper of the thread that creates this object,
   * so build it on the UI thread.
   */
  private final Handler handler = new Handler();
  private PlayStateCallback listener;

  public PlayController(Context context, TextUpdater textUpdater) {
    this.textUpdater = textUpdater;
    lyricController = new LyricController(context, this);
    lyricController.setListener(this);
  }

  public void setListener(PlayStateCallback listener) {
    this.listener = listener;
  }

  public boolean isActive() {
    return lyricController.isPlaying();
  }

  /**
   * true sings from the first line; false stops a song in progress and does nothing otherwise.
   */
  public void setRunning(boolean running) {
    if (running) {
      // Clearing a pending tick first means a restart mid-song leaves a single tick chain, not two
      // chains that advance lines twice as fast.
      handler.removeCallbacks(this);
      lyricController.setPlaying(true);
      // The first advance comes one LINE_DELAY, 1.5 seconds, after the start.
      handler.postDelayed(this, LINE_DELAY);
    } else if (isActive()) {
      stop();
    }
  }

  public void stop() {
    handler.removeCallbacks(this);
    lyricController.setPlaying(false);
  }

  @Override
  public void run() {
    lyricController.next();
    // Once next() runs past the last line, playing is off and no tick is posted, which ends the
    // chain.
    if (lyricController.isPlaying()) {
      handler.postDelayed(this, LINE_DELAY);
    }
  }

  @Override
  public void setFirstLine(String content) {
    textUpdater.setInput(content);
  }

  @Override
  public void setSecondLine(String content) {
    textUpdater.setTips(content);
  }

  @Override
  public void onPlayStateChanged(boolean playState) {
    // The value is inverted because the callback takes paused: playing true is reported as paused
    // false.
    listener.onStateChanged(!playState);
  }

  /**
   * The song is stopped before the listener hears that it ended; the closing lines follow.
   */
  @Override
  public void onLyricFinished() {
    stop();
    listener.onFinished();
  }
}
