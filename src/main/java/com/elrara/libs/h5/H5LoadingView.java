/*
 * Switches between three states driven by H5Activity's WebView client: loading with the image
 * turning, tips with the image stopped and the retry layout shown, and hidden. Each state method
 * sets the whole view's visibility itself, so they can be called in any order.
 */
package com.elrara.libs.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.libs.R;

/**
 * Covers the page of H5Activity: a turning image with a text while the page loads, and the tips
 * (an image and a text, both a retry) when loading fails. Hidden once the page is shown.
 */
public class H5LoadingView extends FrameLayout {
    private final View loadingLayout;
    private final ImageView loadingImage;
    private final TextView loadingText;
    private final View tipsLayout;

    public H5LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and findViewById finds them.
        LayoutInflater.from(context).inflate(R.layout.view_h5_loading, this, true);
        loadingLayout = findViewById(R.id.h5_loading_loading_layout);
        loadingImage = (ImageView) findViewById(R.id.h5_loading_loading_imageview);
        loadingText = (TextView) findViewById(R.id.h5_loading_loading_desc_txt);
        tipsLayout = findViewById(R.id.h5_loading_tips_layout);
    }

    public void setLoadingDrawable(int resId) {
        loadingImage.setImageResource(resId);
    }

    public void setLoadingStr(String text) {
        loadingText.setText(text);
    }

    public void setRetryListener(OnClickListener listener) {
        // The listener goes on the tips layout, which is gone while loading, so it only fires in
        // the tips state.
        tipsLayout.setOnClickListener(listener);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        tipsLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        // A fresh animation each call: one full turn around the image's centre every 1000 ms,
        // repeated without end at even speed.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        loadingImage.startAnimation(rotate);
    }

    public void showTips() {
        setVisibility(VISIBLE);
        // The animation is cleared on tips and on hide so the image stops turning when it is not
        // shown.
        loadingImage.clearAnimation();
        loadingLayout.setVisibility(GONE);
        tipsLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        loadingImage.clearAnimation();
        setVisibility(GONE);
    }
}
