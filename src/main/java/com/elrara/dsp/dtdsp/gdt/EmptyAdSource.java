/*
 * An ad source whose getAd always returns a new EmptyAdItem.
 */
package com.elrara.dsp.dtdsp.gdt;

import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.render.AdSource;

import java.util.Observer;

public class EmptyAdSource extends AdSource {
    @Override
    public AdAction getAd(int type) {
        return new EmptyAdItem();
    }

    @Override
    public void addObserver(Observer o) {
        // Notifies right after registration so a new observer reacts at once; without setChanged,
        // notifyObservers would send nothing.
        super.addObserver(o);
        setChanged();
        notifyObservers();
    }

}
