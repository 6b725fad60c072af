package com.elrara.apps.familytree;

/**
 * Static final ints with constant values are compile-time constants, so code using them holds the
 * number itself. Changing a value needs every user recompiled. The 41 values run from 2131165184
 * to 2131165224 without gaps. They are not in name order: the three selector entries take the top
 * three values.
 */
public final class R$color {
    public static final int activity_bg = 2131165184;
    public static final int bg_upgrade_btn_pressed = 2131165185;
    public static final int calc_family_btn_txt_brown = 2131165186;
    public static final int calc_family_divider_color_dark_red = 2131165187;
    public static final int calc_family_divider_color_shallow_yellow = 2131165188;
    public static final int calc_family_input_btn_txt_color_selecter = 2131165222;
    public static final int calc_family_of_btn_normal = 2131165189;
    public static final int calc_family_txt_selected_light_yellow = 2131165190;
    public static final int deep_brown = 2131165191;
    public static final int deep_red = 2131165192;
    public static final int divider = 2131165193;
    public static final int hard_deep_red = 2131165194;
    public static final int login_bg = 2131165195;
    public static final int login_divider = 2131165196;
    public static final int login_edt = 2131165197;
    public static final int login_hint_txt = 2131165198;
    public static final int login_protocol_txt = 2131165199;
    public static final int login_txt = 2131165200;
    public static final int login_verify_disenable = 2131165201;
    public static final int login_verify_enable = 2131165202;
    public static final int market_rating_txt_normal = 2131165203;
    public static final int market_rating_txt_pressed = 2131165204;
    public static final int popwindow_share_bg = 2131165205;
    public static final int popwindow_share_cancel_normal = 2131165206;
    public static final int popwindow_share_cancle_selected = 2131165207;
    public static final int popwindow_share_txt = 2131165208;
    public static final int primary = 2131165209;
    public static final int primary_btn_txt_color = 2131165210;
    public static final int primary_disable = 2131165211;
    public static final int primary_pressed = 2131165212;
    public static final int shallow_gray = 2131165213;
    public static final int text1 = 2131165214;
    public static final int text2 = 2131165215;
    public static final int text3 = 2131165216;
    public static final int text4 = 2131165217;
    public static final int text5 = 2131165218;
    public static final int text_primary = 2131165219;
    public static final int titlebar_bg = 2131165220;
    public static final int titlebar_button_pressed = 2131165221;
    public static final int txt_color_market_rating_selector = 2131165223;
    public static final int txt_fetch_verification_code_selector = 2131165224;
}
