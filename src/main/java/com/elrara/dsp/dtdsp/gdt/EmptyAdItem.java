/*
 * An ad action whose show and click callbacks both do nothing, returned by EmptyAdSource.
 */
package com.elrara.dsp.dtdsp.gdt;

import android.view.View;

import com.elrara.dsp.dtdsp.action.EmptyAdAction;

public class EmptyAdItem extends EmptyAdAction {
    @Override
    public void onShow(View view) {

    }

    @Override
    public void onClick(View view) {

    }
}
