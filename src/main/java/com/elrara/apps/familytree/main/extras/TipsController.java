/*
 * Hands out hint strings one at a time from a string-array resource. A cursor starts at -1, and
 * reset and rewind move it back.
 */
package com.elrara.apps.familytree.main.extras;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.lib.util.Logger;
import com.elrara.apps.relative.R;

public class TipsController {
  private String[] tips;
  private int position = -1;
  private Context context;

  public TipsController(Context context){
    this.context = context;
    loadTips();
  }

  private void loadTips(){
    tips = context.getResources().getStringArray(R.array.tips_of_tips);
  }

  /**
   * A non-empty t is returned unchanged and sets the cursor to 0. Otherwise, the first call after
   * reset returns the empty-search hint and moves the cursor to 0, later calls return tips in
   * order, and past the end it returns null. With two tips, for example, the calls give the hint,
   * tip 0, tip 1, then null.
   */
  public String nextTip(String t) {
    Logger.debug("kestrel", "tipsLogic.tips=" + t + ",cnt=" + position + ",tipsArray.length=" + tips.length);

    if (!TextUtils.isEmpty(t)) {
      position = 0;
    } else if (position <= -1) {
      position = 0;
      t = context.getResources().getString(R.string.relation_search_null_tips);
    } else if (position < tips.length) {
      t = tips[position++];
    } else {
      t = null;
    }

    return t;
  }

  /**
   * True once every tip has been handed out, that is, when the cursor equals the array length.
   */
  public boolean isExhausted(){
    return position == tips.length;
  }

  public void reset(){
    position = -1;
  }

  /**
   * Steps back two. After tips 0 and 1 (cursor 2) it moves to 0, so the next call repeats tip 0.
   * From cursor 0 or 1 it drops to -2 or -1, so the next call returns the empty-search hint again.
   */
  public void rewind(){
    if(position >= 0) {
      position -= 2;
    }
  }
}
