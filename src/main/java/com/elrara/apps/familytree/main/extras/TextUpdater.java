/*
 * The two text targets that PlayController fills with lyric lines.
 */
package com.elrara.apps.familytree.main.extras;

/**
 * Where PlayController writes the lyric: the first line goes to the input line, the second to the
 * tips line.
 */
public interface TextUpdater {

  void setInput(String text);

  void setTips(String text);
}
