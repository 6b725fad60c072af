/*
 * Shows a web page in an activity built on H5Activity and restyles the parts that base class
 * passes to its init hooks: the back and refresh buttons, the title bar, the title text and the
 * loading view. Callers start it through open, passing the page title and URL as intent extras.
 * The pause and resume overrides report the lifecycle to StatsAgent after the base class has
 * handled it.
 */
package com.elrara.apps.familytree.browser;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.core.StatsAgent;
import com.elrara.apps.relative.R;
import com.elrara.libs.h5.H5Activity;
import com.elrara.libs.h5.H5LoadingView;

public class BrowserActivity extends H5Activity {
    /**
     * The new activity is started from the given activity. The title and url travel as string
     * extras under the keys "title" and "url".
     */
    public static void open(Activity activity, String title, String url){
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void initBackButton(ImageButton imageButton) {
        imageButton.setImageResource(R.drawable.icon_titlebar_back);
        imageButton.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
    }

    @Override
    protected void initTitleBar(RelativeLayout relativeLayout) {
        // 0xffffffff is fully opaque white, so nothing behind the title bar shows through.
        relativeLayout.setBackgroundColor(0xffffffff);
        ImageView imageView = new ImageView(this);
        // This is a full-width view one pixel high, pinned to the bottom. It draws a divider line
        // under the title bar in the divider colour.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);

        imageView.setBackgroundColor(getResources().getColor(R.color.divider));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(imageView, params);
    }

    @Override
    protected void initTitleText(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text1));
    }

    @Override
    protected void initLoadingView(H5LoadingView h5LoadingView) {
        h5LoadingView.setLoadingDrawable(R.drawable.icon_query_loading);
        // The loading text is a fixed literal, not a string resource.
        h5LoadingView.setLoadingStr("正在加载中");
    }

    @Override
    protected void initRefreshButton(ImageButton imageButton) {
        imageButton.setImageResource(R.drawable.icon_titlebar_refresh);
        imageButton.setBackgroundResource(R.drawable.bg_titlebar_button_selector);
    }

    @Override
    protected void onPause() {
        // The base class runs its own pause handling first, then the stats agent records the
        // pause.
        super.onPause();
        StatsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // The base class resumes first, then the stats agent records the resume.
        super.onResume();
        StatsAgent.onResume(this);
    }
}
