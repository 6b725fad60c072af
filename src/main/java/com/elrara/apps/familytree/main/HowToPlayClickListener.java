/*
 * Opens the in-app browser at the introduction page, under the how-to-play title, when the
 * more-fun button is in its fallback mode.
 */
package com.elrara.apps.familytree.main;

import android.app.Activity;
import android.view.View;

import com.elrara.apps.familytree.browser.BrowserActivity;
import com.elrara.apps.familytree.config.AppUrls;

class HowToPlayClickListener implements View.OnClickListener {
    final CalcFamilyActivity activity;

    HowToPlayClickListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the clicked view's context, cast to Activity, and not from the
        // stored field.
        BrowserActivity.open((Activity) v.getContext(), "教你怎么玩", AppUrls.introUrl);
    }
}
