package com.elrara.apps.familytree;

/**
 * The 67 values run without gaps from 2130837504 to 2130837570, in name order. As compile-time
 * constants they are copied into any class that uses them. ic_launcher is the icon FTApplication
 * hands to PushConfig.init, but it reads it through com.elrara.apps.relative.R, not this class.
 * A value edited here alone changes nothing in such callers.
 */
public final class R$drawable {
    public static final int bg_btn_of_selector = 2130837504;
    public static final int bg_choice_alert_dialog_btn_selector = 2130837505;
    public static final int bg_input_btn_selector = 2130837506;
    public static final int bg_login_verify_selector = 2130837507;
    public static final int bg_market_rating_btn_selector = 2130837508;
    public static final int bg_market_rating_button_normal = 2130837509;
    public static final int bg_market_rating_button_pressed = 2130837510;
    public static final int bg_qq_selector = 2130837511;
    public static final int bg_red_deep_red_selector = 2130837512;
    public static final int bg_round_primary = 2130837513;
    public static final int bg_round_primary_pressed = 2130837514;
    public static final int bg_round_white = 2130837515;
    public static final int bg_round_white_with_primary_stroke = 2130837516;
    public static final int bg_share_cancel_btn_selector = 2130837517;
    public static final int bg_share_cancel_button_normal = 2130837518;
    public static final int bg_share_cancel_button_pressed = 2130837519;
    public static final int bg_splash_button_shape = 2130837520;
    public static final int bg_titlebar_button_selector = 2130837521;
    public static final int bg_upgrade_btn_selector = 2130837522;
    public static final int bg_upgrade_dialog_shape = 2130837523;
    public static final int bg_verification_code_nomal = 2130837524;
    public static final int bg_verification_code_selected = 2130837525;
    public static final int bg_wx_friend_selector = 2130837526;
    public static final int bg_wx_friendster_selector = 2130837527;
    public static final int black_alpha_bg = 2130837528;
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
    public static final int ic_delete_btn_selector = 2130837543;
    public static final int ic_launcher = 2130837544;
    public static final int icon_browser_loading = 2130837545;
    public static final int icon_default_cricle = 2130837546;
    public static final int icon_default_rectangle = 2130837547;
    public static final int icon_default_round = 2130837548;
    public static final int icon_delete_btn_normal = 2130837549;
    public static final int icon_delete_btn_selected = 2130837550;
    public static final int icon_delete_gray = 2130837551;
    public static final int icon_h5_error_normal = 2130837552;
    public static final int icon_h5_error_pressed = 2130837553;
    public static final int icon_h5_error_selector = 2130837554;
    public static final int icon_market_rating = 2130837555;
    public static final int icon_qq_normal = 2130837556;
    public static final int icon_qq_selected = 2130837557;
    public static final int icon_query_loading = 2130837558;
    public static final int icon_titlebar_back = 2130837559;
    public static final int icon_titlebar_refresh = 2130837560;
    public static final int icon_upgrade_attach_check_normal = 2130837561;
    public static final int icon_upgrade_attach_check_selected = 2130837562;
    public static final int icon_upgrade_attach_selector = 2130837563;
    public static final int icon_welcome_logo = 2130837564;
    public static final int icon_wx_friend_normal = 2130837565;
    public static final int icon_wx_friend_selected = 2130837566;
    public static final int icon_wx_friendster_normal = 2130837567;
    public static final int icon_wx_friendster_selected = 2130837568;
    public static final int matrix_lib_picker_bg_line = 2130837569;
    public static final int matrix_lib_wheel_val = 2130837570;
}
