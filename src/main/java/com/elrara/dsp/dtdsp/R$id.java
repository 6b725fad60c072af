package com.elrara.dsp.dtdsp;

/**
 * View ids used inside the ad library's layouts. Each value must equal the packaged id, or view
 * lookups return nothing.
 */
public final class R$id {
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
