package com.elrara.dsp.dtdsp;

/**
 * Color ids for the ad library. Values must match the packaged resources.
 */
public final class R$color {
    public static final int text1 = 2131165214;
    public static final int text2 = 2131165215;
    public static final int text3 = 2131165216;
}
