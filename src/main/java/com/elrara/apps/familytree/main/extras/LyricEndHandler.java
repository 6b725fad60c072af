/*
 * Passes the player's end event on to the controller. It rewinds the player, then reports
 * onLyricFinished to the controller's listener.
 */
package com.elrara.apps.familytree.main.extras;

class LyricEndHandler implements OnLyricEndListener {
  final LyricController controller;

  LyricEndHandler(LyricController lyricController) {
    this.controller = lyricController;
  }

  @Override
  public void onEnd() {
    controller.lyricPlayer.reset();
    controller.listener.onLyricFinished();
  }
}
