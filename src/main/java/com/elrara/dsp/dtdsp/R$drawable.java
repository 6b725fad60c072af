package com.elrara.dsp.dtdsp;

/**
 * Drawable ids used by the ad library's views. Each value must equal the id in the packaged
 * resources, or the wrong image loads.
 */
public final class R$drawable {
    public static final int dt_bg_round_deep_orange = 2130837529;
    public static final int dt_bg_round_orange = 2130837530;
    public static final int dt_bg_round_red = 2130837531;
    public static final int dt_icon_spread = 2130837532;
    public static final int dt_message_btn_selector = 2130837533;
    public static final int dt_progress_bar_color = 2130837534;
    public static final int dt_stream_bg = 2130837535;
    public static final int dt_stream_bg_icon_circle = 2130837536;
    public static final int dt_stream_bg_normal = 2130837537;
    public static final int dt_stream_bg_pressed = 2130837538;
    public static final int dt_stream_bg_selector = 2130837539;
    public static final int dt_stream_clock = 2130837540;
    public static final int dt_stream_icon_default_cricle = 2130837541;
    public static final int dt_stream_icon_star = 2130837542;
}
