/*
 * Routes every keypad click by view id. Ids found in the keypad's relationWords send their term
 * string to termListener, and the clear, delete, reverse and equal ids call their own listeners
 * with the clicked view.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

import com.elrara.apps.relative.R;

class KeypadClickListener implements View.OnClickListener {
  final FamilyKeypad owner;


  KeypadClickListener(FamilyKeypad familyKeypad) {
    this.owner = familyKeypad;
  }

  @Override
  public void onClick(View v) {
    // The term lookup runs first, so a mapped id never reaches the switch. Whichever listener a
    // key uses must already be set on the keypad when that key is clicked, and an id matching no
    // case does nothing.
    if (owner.relationWords.indexOfKey(v.getId()) >= 0) {
      owner.termListener.onTermSelected((String) owner.relationWords.get(v.getId()));
    } else {
      switch (v.getId()) {
        case R.id.calc_family_input_clear:
          owner.clearListener.onClear(v);
          break;
        case R.id.calc_family_input_delete_btn:
          owner.deleteListener.onDelete(v);
          break;
        case R.id.calc_family_input_calc_reverse:
          owner.reverseListener.onReverse(v);
          break;
        case R.id.calc_family_input_equal:
          owner.equalListener.onEqual(v);
          break;

        default: {
          break;
        }
      }
    }
  }

}
