/*
 * Base for ad views whose constructor calls initView before any subclass constructor body runs.
 * The image callbacks in the nativead package read the public listener fields.
 */
package com.elrara.dsp.dtdsp.view;

import android.content.Context;
import android.view.View;

import com.elrara.dsp.dtdsp.action.EmptyAdAction;

public abstract class AdView {

    public ClickListener clickListener;
    public ActionListener action;

    public AdView(Context context) {
        initView(context);
    }

    protected abstract void initView(Context context);

    public abstract View getView();

    public abstract void bindAction(EmptyAdAction adAction);


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAction(ActionListener action) {
        this.action = action;
    }

}
