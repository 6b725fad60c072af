/*
 * Splash screen that fills SplashScreenActivity's hooks: logo, app name and a white background
 * when entering, the slogan when leaving, then CalcFamilyActivity as the next screen. onCreate
 * loads the relation repository, stores the current time as the activation time and initializes
 * the ad SDK with test mode off and debug taken from ServerSettings. Because every launch restarts
 * the activation clock, PushUnlockReceiver only notifies after the app has gone unopened for
 * longer than PushActivateStore's threshold.
 */
package com.elrara.apps.familytree.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.familytree.config.ServerSettings;
import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.familytree.push.PushActivateStore;
import com.elrara.apps.relative.R;
import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.libs.splashscreen.SplashScreenActivity;

public class WelcomeActivity extends SplashScreenActivity {
    @Override
    protected void animateIn(ImageView logo) {
        logo.setImageResource(R.drawable.icon_welcome_logo);
    }

    @Override
    protected void animateIn(TextView title) {
        title.setText(R.string.app_name);
        title.setTextColor(getResources().getColor(R.color.text1));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_xl));
    }

    @Override
    protected void animateIn(RelativeLayout background) {
        background.setBackgroundColor(Color.WHITE);
    }

    /**
     * The logo is left as set in animateIn.
     */
    @Override
    protected void animateOut(ImageView logo) {

    }

    @Override
    protected void animateOut(TextView title) {
        // Swaps the app name for the slogan, keeping the same color and size so only the text
        // changes.
        title.setText(R.string.slogan);
        title.setTextColor(getResources().getColor(R.color.text1));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_xl));
    }

    @Override
    protected Class getMainActivityClass() {
        return CalcFamilyActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelationRepository.getInstance().load(this);

        // Also makes the stored time nonzero from the first launch, which
        // PushActivateStore.shouldActivate requires before it can ever return true.
        PushActivateStore.saveActivateTime(WelcomeActivity.this.getApplicationContext(), System.currentTimeMillis());

        //广告初始化
        DtdspConfig.init(WelcomeActivity.this.getApplicationContext(), false, ServerSettings.debugMode);

    }
}
