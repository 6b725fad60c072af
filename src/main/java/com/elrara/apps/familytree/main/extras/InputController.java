/*
 * Connects the activity to an AnswerShareController. The setters pass the question, the answer and
 * the modes straight through, and the share controller calls back onExpand and onCollapse, which
 * are relayed to the TipsCallback. Set the TipsCallback before the panel first expands or
 * collapses, because both relays call it directly.
 */
package com.elrara.apps.familytree.main.extras;

import android.app.Activity;

/**
 * The share tip under the result and the question/answer share behind it. The tip shows while the
 * AnswerShareController is expanded; tips mode shares "X叫我什么？" for a reverse result, input
 * mode shares the song.
 */
public class InputController implements ExpandListener {
  private final AnswerShareController answerShareController;
  private TipsCallback tipsCallback;

  public InputController(Activity activity) {
    answerShareController = new AnswerShareController(activity);
    // Registering this object as the share controller's listener is what lets onExpand and
    // onCollapse reach the TipsCallback.
    answerShareController.setCallback(this);
  }

  public void setTipsCallback(TipsCallback tipsCallback) {
    this.tipsCallback = tipsCallback;
  }

  /**
   * true shows the share tip, false hides it.
   */
  public void setSubmitEnabled(boolean enabled) {
    answerShareController.setExpanded(enabled);
  }

  /**
   * true shares the song and shows the tip; false only leaves song mode.
   */
  public void setInputEnabled(boolean enabled) {
    answerShareController.setSinging(enabled);
  }

  /**
   * true shares the question of a reverse result and shows the tip; false only leaves that mode.
   */
  public void setTipsEnabled(boolean enabled) {
    answerShareController.setQuestionMode(enabled);
  }

  public void setInput(String input) {
    answerShareController.setQuestion(input);
  }

  public void setResult(String result) {
    answerShareController.setAnswer(result);
  }

  public void submit() {
    answerShareController.share();
  }

  /**
   * Closes the share panel when it shows; true when it did.
   */
  public boolean isBusy() {
    // A true result means this call closed the panel, so a caller can count that as the whole
    // action.
    return answerShareController.dismissIfShowing();
  }

  @Override
  public void onExpand() {
    // Requires setTipsCallback to have run before the panel first expands.
    tipsCallback.onShow();
  }

  @Override
  public void onCollapse() {
    tipsCallback.onHide();
  }
}
