/*
 * Steps through lyric lines as overlapping pairs shown in a LyricView, keeping index as the upper
 * line of the pair.
 */
package com.elrara.apps.familytree.main.extras;

public class LyricPlayer {

  private LyricView view;
  private int index = 0;
  private String[] lines;
  private String[] endLines;
  private OnLyricEndListener endListener;

  public LyricPlayer(LyricView view, String[] lines, String[] endLines) {
    this.view = view;
    this.lines = lines;
    this.endLines = endLines;
  }

  /**
   * An index past the end gives an empty line rather than an out-of-bounds access.
   */
  private String lineAt(int index) {
    return index >= lines.length ? "" : lines[index];
  }

  private boolean isLastLine() {
    return index + 1 >= lines.length;
  }

  /**
   * The end listener runs before the end lines are written. endLines needs at least two entries.
   */
  private void finish() {
    if (null != endListener) {
      endListener.onEnd();
    }

    view.setFirstLine(endLines[0]);
    view.setSecondLine(endLines[1]);
  }

  public void reset() {
    index = 0;
  }

  public void setEndListener(OnLyricEndListener listener) {
    this.endListener = listener;
  }

  /**
   * Each call shows lines[index] and lines[index+1], then advances by one, so pairs overlap. With
   * four lines, successive calls show 0–1, 1–2, 2–3, then the end lines. Once index is on the last
   * line, finish runs instead.
   */
  public void next() {
    if (isLastLine()) {
      finish();
    } else {
      view.setFirstLine(lineAt(index));
      view.setSecondLine(lineAt(index + 1));
      index++;
    }
  }
}
