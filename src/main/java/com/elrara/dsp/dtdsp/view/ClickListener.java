/*
 * Callback that ImageClickListener invokes when a loaded ad image is tapped.
 */
package com.elrara.dsp.dtdsp.view;

public interface ClickListener {
    void onClick();
}
