package com.elrara.dsp.dtdsp;

/**
 * Resource ids of the ad library. Each value must equal the id in the packaged resources, which
 * res/values/public.xml pins.
 */
public final class R {
    /**
     * Color ids for the ad library. Values must match the packaged resources.
     */
    public static final class color {
        public static final int text1 = 2131165214;
        public static final int text2 = 2131165215;
        public static final int text3 = 2131165216;
    }

    /**
     * Dimension ids for the ad library. Values must match the packaged resources.
     */
    public static final class dimen {
        public static final int small_icon_size = 2131230725;
        public static final int text_l = 2131230730;
        public static final int text_m = 2131230731;
    }

    /**
     * Drawable ids used by the ad library's views. Each value must equal the id in the packaged
     * resources, or the wrong image loads.
     */
    public static final class drawable {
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

    /**
     * View ids used inside the ad library's layouts. Each value must equal the packaged id, or view
     * lookups return nothing.
     */
    public static final class id {
        public static final int dt_ad_base_vsb_content = 2131427393;
        public static final int dt_h5_index_head = 2131427350;
        public static final int dt_h5_progress_bar = 2131427355;
        public static final int dt_h5_title_btn_back = 2131427351;
        public static final int dt_h5_title_btn_refresh = 2131427352;
        public static final int dt_h5_title_txt = 2131427353;
        public static final int dt_h5_webview = 2131427354;
        public static final int dt_icon_desc_img_picture = 2131427394;
        public static final int dt_icon_desc_title_txt = 2131427395;
        public static final int dt_icon_desc_txt = 2131427396;
        public static final int dt_message_view_action_btn = 2131427410;
        public static final int dt_message_view_desc = 2131427411;
        public static final int dt_message_view_img_picture = 2131427409;
    }

    /**
     * Layout ids for the ad library. Values must match the packaged resources.
     */
    public static final class layout {
        public static final int activity_dt_h5 = 2130903041;
        public static final int layout_dt_ad_base = 2130903050;
        public static final int layout_dt_banner_view = 2130903051;
        public static final int layout_dt_icon_desc_ad_view = 2130903052;
        public static final int layout_dt_message_view = 2130903054;
    }
}
