/*
 * Plays a song lyric two lines at a time into a LyricView, using a LyricPlayer loaded from string
 * resources plus two closing lines. setPlaying(true) shows the first pair and next() advances one
 * line. When the lines run out, LyricEndHandler rewinds the player and reports onLyricFinished.
 * The listener must be set before setPlaying, which notifies it on every call.
 */
package com.elrara.apps.familytree.main.extras;

import android.content.Context;

import com.elrara.apps.relative.R;

public class LyricController {
  final LyricPlayer lyricPlayer;
  private boolean playing;
  LyricListener listener;

  public LyricController(Context context, LyricView lyricView) {
    String[] lines = context.getResources().getStringArray(R.array.song_lyric_call_me);
    String song_lyric_call_me_end_fir = context.getResources().getString(R.string.song_lyric_call_me_end_fir);
    String song_lyric_call_me_end_sec = context.getResources().getString(R.string.song_lyric_call_me_end_sec);
    // The closing pair is what the view shows after the last lyric pair.
    lyricPlayer = new LyricPlayer(lyricView, lines,
                                  new String[] { song_lyric_call_me_end_fir, song_lyric_call_me_end_sec });
    lyricPlayer.setEndListener(new LyricEndHandler(this));
  }

  public void setListener(LyricListener listener) {
    this.listener = listener;
  }

  /**
   * Stopping rewinds the player to the first line but leaves the view's current text in place.
   */
  public void setPlaying(boolean playing) {
    this.playing = playing;
    listener.onPlayStateChanged(this.playing);
    if (playing) {
      next();
    } else {
      lyricPlayer.reset();
    }
  }

  public boolean isPlaying() {
    return playing;
  }

  public void next() {
    lyricPlayer.next();
  }
}
