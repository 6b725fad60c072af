/*
 * Starts sharing through the activity's ShareController when the share button is clicked.
 */
package com.elrara.apps.familytree.main;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final CalcFamilyActivity activity;

    ShareButtonClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareController.share();
    }
}
