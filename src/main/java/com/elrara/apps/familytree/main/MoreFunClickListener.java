/*
 * Opens the in-app browser at the app-wall page under the more-fun title, using the clicked view's
 * context cast to Activity.
 */
package com.elrara.apps.familytree.main;

import android.app.Activity;
import android.view.View;

import com.elrara.apps.familytree.browser.BrowserActivity;
import com.elrara.apps.familytree.config.AppUrls;

class MoreFunClickListener implements View.OnClickListener {
    final CalcFamilyActivity activity;

    MoreFunClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.open((Activity) v.getContext(), "更多好玩", AppUrls.appWallUrl);
    }
}
