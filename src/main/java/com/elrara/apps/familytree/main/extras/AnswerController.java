/*
 * Thin wrapper over one TipsController built from the context. answer, start and stop all act on
 * that same tip position, so the order of their calls decides which tip comes next.
 */
package com.elrara.apps.familytree.main.extras;

import android.content.Context;

/**
 * Answers a relation that has no title with a tip from TipsController: a tip text from the table
 * is shown as it is, an empty result gets the no-result tip and then one tips_of_tips line per
 * call until they run out.
 */
public class AnswerController {
  private final TipsController tipsController;

  public AnswerController(Context context) {
    tipsController = new TipsController(context);
  }

  public String answer(String result) {
    // For an empty result each call moves one tips_of_tips line further, so call it once per
    // answer shown.
    return tipsController.nextTip(result);
  }

  /**
   * true while tips are left, false once the last tips_of_tips line has been shown.
   */
  public boolean isCorrect() {
    return !tipsController.isExhausted();
  }

  /**
   * Called before stepping back, so the next answer is the tip shown before the last one.
   */
  public void start() {
    tipsController.rewind();
  }

  /**
   * Called for a new question: the next empty result starts again from the no-result tip.
   */
  public void stop() {
    tipsController.reset();
  }
}
