package com.elrara.dsp.dtdsp;

/**
 * Layout ids for the ad library. Values must match the packaged resources.
 */
public final class R$layout {
    public static final int activity_dt_h5 = 2130903041;
    public static final int layout_dt_ad_base = 2130903050;
    public static final int layout_dt_banner_view = 2130903051;
    public static final int layout_dt_icon_desc_ad_view = 2130903052;
    public static final int layout_dt_message_view = 2130903054;
}
