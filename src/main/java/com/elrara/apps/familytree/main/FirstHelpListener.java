/*
 * Click handler that setKeyStates installs for code 3. It toasts the entry at key 3 of
 * HelpTexts.messages instead of entering input.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

import com.common.android.lib.ui.ToastUtils;

class FirstHelpListener implements View.OnClickListener {
  final FamilyKeypad owner;

  FirstHelpListener(FamilyKeypad familyKeypad) {
    this.owner = familyKeypad;
  }

  @Override
  public void onClick(View v) {
    String help = (String) HelpTexts.messages.get(3);
    ToastUtils.showToast(v.getContext(), help);
  }

}
