/*
 * Click handler that setKeyStates installs for code 4. It toasts the entry at key 4 of
 * HelpTexts.messages in place of the key's usual action.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

import com.common.android.lib.ui.ToastUtils;

class SecondHelpListener implements View.OnClickListener {
  final FamilyKeypad owner;

  SecondHelpListener(FamilyKeypad familyKeypad) {
    this.owner = familyKeypad;
  }

  @Override
  public void onClick(View v) {
    String help = (String) HelpTexts.messages.get(4);
    ToastUtils.showToast(v.getContext(), help);
  }

}
