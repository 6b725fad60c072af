/*
 * Callback that ImageLoadCallback invokes once an ad's image has loaded.
 */
package com.elrara.dsp.dtdsp.view;

public interface ActionListener {
    void onAction();
}
