/*
 * Click handler that closes the login activity it was given, whatever view was clicked.
 */
package com.elrara.libs.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final DTLoginActivity activity;

    BackClickListener(DTLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
