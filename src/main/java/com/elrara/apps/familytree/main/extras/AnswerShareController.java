/*
 * Builds and shows a share dialog for the current question and answer. The title and body come
 * from one of three modes: singing, question mode, or the default form. Callers feed state through
 * the setters, and setSinging(true) and setQuestionMode(true) also expand through the
 * ExpandListener, so setCallback must come first. share() reads the state when called and appends
 * a URL-encoded query of question, answer and title to the configured share URL.
 */
package com.elrara.apps.familytree.main.extras;

import android.app.Activity;

import com.elrara.apps.familytree.config.AppUrls;
import com.elrara.libs.share.ShareDialog;
import com.elrara.libs.share.content.ShareContentHelper;
import com.elrara.libs.upgrade.UpgradeChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AnswerShareController {
  private final ShareDialog shareDialog;
  private Activity activity;
  private String question = "";
  private String answer = "";
  private boolean expanded;
  private boolean singing;
  private boolean questionMode;

  private ExpandListener callback;

  public AnswerShareController(Activity activity) {
    this.activity = activity;
    shareDialog = new ShareDialog(activity,"");
  }

  /**
   * Returns question, answer and title as a form-encoded query, each value UTF-8 encoded; a space,
   * for example, becomes a plus sign. If encoding throws, it returns the empty string.
   */
  private String buildQuery(String title) {

    String url = "";
    try {
      url = String.format("question=%s&answer=%s&title=%s",
          URLEncoder.encode(question, "utf-8"), URLEncoder.encode(answer, "utf-8"), URLEncoder.encode(title, "utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return url;
  }

  public void share(){

    String title;
    String content;

    // Singing wins when both flags are set. The two non-singing branches use the same body and
    // differ only in the text appended to the question.
    if (singing) {
      title = "这个「亲戚来了」这么厉害，居然还会唱歌！";
      content = "居然会唱《大王叫我来巡山》的完整版！";
    } else if (questionMode) {
      title = question + "什么？";
      content = "我刚使用“亲戚来了”，完美避开了亲戚面对面却叫不上称呼的尴尬！";
    } else {
      title = question + "，我应该怎么称呼呢？";
      content = "我刚使用“亲戚来了”，完美避开了亲戚面对面却叫不上称呼的尴尬！";
    }


    String icon = UpgradeChecker.getAppIcon(activity, "http://cdn.kinship.example/s1/8afb7cfbf9d64b26b58267453037af37.png");
    String shareLink = AppUrls.shareUrl + buildQuery(title);

    ShareContentHelper.setContent(shareDialog, title, content, icon, shareLink);
    shareDialog.show();
  }

  public void setCallback(ExpandListener listener) {
    this.callback = listener;
  }

  /**
   * Removes one trailing 的 or = so the stored question reads as a phrase; for example, "x=" is
   * stored as "x". Only the last character is ever removed, and question must not be null.
   */
  public void setQuestion(String question) {
    this.question = question.endsWith("的") || question.endsWith("=") ?
        question.substring(0, question.length() - 1) :
        question;
  }

  public void setSinging(boolean singing) {
    if (singing) {
      setExpanded(true);
    }

    this.singing = singing;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  /**
   * Stores the flag and notifies the callback on every call, even when the value has not changed.
   */
  public void setExpanded(boolean exp) {
    this.expanded = exp;

    if (exp) {
      callback.onExpand();
    } else {
      callback.onCollapse();
    }
  }

  /**
   * Returns true only when a dialog that was showing has just been dismissed.
   */
  public boolean dismissIfShowing() {
    if(shareDialog.isShowing()){
      shareDialog.dismiss();
      return true;
    }

    return false;
  }

  public void setQuestionMode(boolean questionMode) {
    if (questionMode) {
      setExpanded(true);
    }
    this.questionMode = questionMode;
  }

}
