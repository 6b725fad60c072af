package com.elrara.dsp.dtdsp;

/**
 * Dimension ids for the ad library. Values must match the packaged resources.
 */
public final class R$dimen {
    public static final int small_icon_size = 2131230725;
    public static final int text_l = 2131230730;
    public static final int text_m = 2131230731;
}
