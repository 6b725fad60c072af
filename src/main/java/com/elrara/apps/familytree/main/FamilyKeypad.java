/*
 * Turns fifteen keypad views of an activity into a relation-term keyboard. It finds each view by
 * id, routes every click through one shared KeypadClickListener, and maps eleven term keys to
 * fixed single-character words. Callers register one listener per action (term, clear, delete,
 * reverse, equal) through the setters. The shared click listener reads those package-private
 * fields only when a key is clicked, so the setters may run after construction but must run before
 * keys are pressed. setKeyStates later restyles and rewires every key from one integer code per
 * key, and can swap a key's handler for one that only shows a help toast.
 */
package com.elrara.apps.familytree.main;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.relative.R;

public class FamilyKeypad {

  /**
   * Keys in a fixed order that setKeyStates indexes into, so state[i] applies to buttons[i]. The
   * order is husband, wife, clear, delete, father, mother, big brother, little brother, big
   * sister, little sister, son, daughter, reverse, of, equal, and it must match whatever builds
   * the state array.
   */
  private View[] buttons;
  OnClearListener clearListener;
  OnDeleteListener deleteListener;
  OnEqualListener equalListener;
  OnReverseListener reverseListener;
  OnTermSelectedListener termListener;
  /**
   * Maps a key view id to the term string passed to termListener. Only the eleven term keys are
   * added, so the clear, delete, reverse and equal ids have no entry and fall through to the
   * switch in KeypadClickListener.
   */
  SparseArray relationWords;
  /**
   * One handler shared by every key. setKeyStates reattaches it for codes 0 to 2.
   */
  private KeypadClickListener keypadListener;
  private TextView wifeText;
  private TextView husbandText;
  private TextView fatherText;
  private TextView motherText;
  private TextView bigBrotherText;
  private TextView littleBrotherText;
  private TextView bigSisterText;
  private TextView littleSisterText;
  private TextView sonText;
  private TextView daughterText;
  private TextView ofText;
  private TextView clearText;
  private TextView reverseText;
  private TextView equalText;
  private ImageView deleteButton;

  public FamilyKeypad(Activity activity) {
    // Capacity 16 is enough for the eleven term entries. The map must exist before bindViews fills
    // it.
    relationWords = new SparseArray(16);
    bindViews(activity);
  }

  private void bindViews(Activity activity) {
    husbandText = (TextView) activity.findViewById(R.id.calc_family_input_husband);
    wifeText = (TextView) activity.findViewById(R.id.calc_family_input_wife);
    fatherText = (TextView) activity.findViewById(R.id.calc_family_input_father);
    motherText = (TextView) activity.findViewById(R.id.calc_family_input_mother);
    bigBrotherText = (TextView) activity.findViewById(R.id.calc_family_input_big_brother);
    littleBrotherText = (TextView) activity.findViewById(R.id.calc_family_input_little_brother);
    bigSisterText = (TextView) activity.findViewById(R.id.calc_family_input_big_sister);
    littleSisterText = (TextView) activity.findViewById(R.id.calc_family_input_little_sister);
    sonText = (TextView) activity.findViewById(R.id.calc_family_input_son);
    daughterText = (TextView) activity.findViewById(R.id.calc_family_input_daughter);
    ofText = (TextView) activity.findViewById(R.id.calc_family_input_of);
    clearText = (TextView) activity.findViewById(R.id.calc_family_input_clear);
    reverseText = (TextView) activity.findViewById(R.id.calc_family_input_calc_reverse);
    equalText = (TextView) activity.findViewById(R.id.calc_family_input_equal);
    deleteButton = (ImageView) activity.findViewById(R.id.calc_family_input_delete_btn);

    // Built only after every lookup, so it holds the views that were found. This order defines the
    // layout of the array passed to setKeyStates.
    buttons = new View[] {
        husbandText, wifeText, clearText, deleteButton,
        fatherText, motherText, bigBrotherText, littleBrotherText,
        bigSisterText, littleSisterText, sonText, daughterText,
        reverseText, ofText, equalText
    };

    // Created once and attached to all fifteen keys. It keeps a reference back to this keypad so
    // it can read the listener fields and relationWords.
    keypadListener = new KeypadClickListener(this);
    husbandText.setOnClickListener(keypadListener);
    wifeText.setOnClickListener(keypadListener);
    clearText.setOnClickListener(keypadListener);
    deleteButton.setOnClickListener(keypadListener);
    fatherText.setOnClickListener(keypadListener);
    motherText.setOnClickListener(keypadListener);
    bigBrotherText.setOnClickListener(keypadListener);
    littleBrotherText.setOnClickListener(keypadListener);
    bigSisterText.setOnClickListener(keypadListener);
    littleSisterText.setOnClickListener(keypadListener);
    sonText.setOnClickListener(keypadListener);
    daughterText.setOnClickListener(keypadListener);
    reverseText.setOnClickListener(keypadListener);
    ofText.setOnClickListener(keypadListener);
    equalText.setOnClickListener(keypadListener);

    // Only keys with an entry here are treated as terms. The four action keys have no entry, and
    // KeypadClickListener uses that to tell the two kinds apart.
    relationWords.put(R.id.calc_family_input_big_brother, "\u5144");
    relationWords.put(R.id.calc_family_input_big_sister, "\u59d0");
    relationWords.put(R.id.calc_family_input_daughter, "\u5973");
    relationWords.put(R.id.calc_family_input_father, "\u7236");
    relationWords.put(R.id.calc_family_input_husband, "\u592b");
    relationWords.put(R.id.calc_family_input_little_brother, "\u5f1f");
    relationWords.put(R.id.calc_family_input_little_sister, "\u59b9");
    relationWords.put(R.id.calc_family_input_mother, "\u6bcd");
    relationWords.put(R.id.calc_family_input_of, "\u7684");
    relationWords.put(R.id.calc_family_input_son, "\u513f");
    relationWords.put(R.id.calc_family_input_wife, "\u59bb");
  }

  public void setClearListener(OnClearListener clearListener) {
    this.clearListener = clearListener;
  }

  public void setDeleteListener(OnDeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  public void setEqualListener(OnEqualListener equalListener) {
    this.equalListener = equalListener;
  }

  public void setTermListener(OnTermSelectedListener termListener) {
    this.termListener = termListener;
  }

  public void setReverseListener(OnReverseListener reverseListener) {
    this.reverseListener = reverseListener;
  }

  /**
   * Applies one code per key and needs at least buttons.length (15) entries in state. Code 0
   * disables a key, 1 enables it plainly, and 2 enables and selects it. Codes 3 and 4 enable the
   * key but replace its click handler with a help toast. Any other code leaves the key unchanged.
   * For example, a state beginning {0, 1, 2} disables husband, leaves wife plain and highlights
   * clear.
   */
  public void setKeyStates(int[] state) {
    for(int i = 0; i < buttons.length; ++i) {
      switch (state[i]) {
        case 0: // Disable key
          buttons[i].setEnabled(false);
          buttons[i].setSelected(false);
          // Reattaching the shared listener undoes any help handler set on this key by an earlier
          // code 3 or 4.
          buttons[i].setOnClickListener(keypadListener);
          break;

        case 1: // Common
          buttons[i].setEnabled(true);
          buttons[i].setSelected(false);
          buttons[i].setOnClickListener(keypadListener);
          break;

        case 2: // Highlight
          buttons[i].setEnabled(true);
          buttons[i].setSelected(true);
          buttons[i].setOnClickListener(keypadListener);
          break;

        case 3: // Click shows the first help message
          buttons[i].setEnabled(true);
          buttons[i].setSelected(false);
          // A new help listener is made on each call. The key stays enabled, but its clicks no
          // longer reach KeypadClickListener until a later code from 0 to 2 restores it.
          buttons[i].setOnClickListener(new FirstHelpListener(this));
          break;

        case 4: // Click shows the second help message
          buttons[i].setEnabled(true);
          buttons[i].setSelected(false);
          buttons[i].setOnClickListener(new SecondHelpListener(this));
          break;

        default:
          break;
      }
    }

  }

}
