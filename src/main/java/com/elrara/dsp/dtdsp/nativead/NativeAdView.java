/*
 * Shows an ad as one ImageView: bindAction loads the ad's text, which is the picture URL for
 * native ads, into it. ImageLoadCallback hooks up the listeners once the image arrives.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrara.dsp.dtdsp.action.EmptyAdAction;
import com.elrara.dsp.dtdsp.util.image.AdImageLoader;
import com.elrara.dsp.dtdsp.view.AdView;

/**
 * 原始布局
 */

public class NativeAdView extends AdView {
    ImageView imageView;
    private Context context;


    public NativeAdView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return imageView;
    }

    @Override
    protected void initView(Context context) {
        // Runs from the AdView constructor before this class's fields are initialized, so these
        // fields must stay without initializers or the assignments would be overwritten.
        this.context = context;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.post(new ImageSizeAdjuster(this));
    }

    @Override
    public void bindAction(EmptyAdAction action) {

        if (action == null) {
            return;
        }
        AdImageLoader.getInstance().load(context, action.getText(), imageView, new ImageLoadCallback(this));
    }


}
