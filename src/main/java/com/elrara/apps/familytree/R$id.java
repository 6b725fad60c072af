package com.elrara.apps.familytree;

/**
 * The 99 values fill 2131427328 to 2131427426 with no gaps and no repeats, but they are not in
 * name order. For example, calc_family_input_txt holds the lowest value, and
 * calc_family_ad_banner, first by name, holds 2131427349. Code must refer to ids by name, never by
 * numeric order or arithmetic between them. Each id must stay unique, since two names with one
 * value would make lookups find the wrong view. These are compile-time constants, so any class
 * using them keeps the old number until it is recompiled.
 */
public final class R$id {
    public static final int calc_family_ad_banner = 2131427349;
    public static final int calc_family_input_big_brother = 2131427340;
    public static final int calc_family_input_big_sister = 2131427342;
    public static final int calc_family_input_calc_reverse = 2131427347;
    public static final int calc_family_input_clear = 2131427336;
    public static final int calc_family_input_daughter = 2131427345;
    public static final int calc_family_input_delete_btn = 2131427337;
    public static final int calc_family_input_equal = 2131427348;
    public static final int calc_family_input_father = 2131427338;
    public static final int calc_family_input_husband = 2131427334;
    public static final int calc_family_input_little_brother = 2131427341;
    public static final int calc_family_input_little_sister = 2131427343;
    public static final int calc_family_input_mother = 2131427339;
    public static final int calc_family_input_of = 2131427346;
    public static final int calc_family_input_son = 2131427344;
    public static final int calc_family_input_txt = 2131427328;
    public static final int calc_family_input_wife = 2131427335;
    public static final int calc_family_more_fun_btn = 2131427333;
    public static final int calc_family_result_txt = 2131427331;
    public static final int calc_family_share = 2131427332;
    public static final int calc_family_tips_txt = 2131427329;
    public static final int click_me_to_share_tips = 2131427330;
    public static final int dialog_btn_left = 2131427376;
    public static final int dialog_btn_right = 2131427377;
    public static final int dialog_market_rating_btn_ok = 2131427379;
    public static final int dialog_market_rating_layout_refuse = 2131427380;
    public static final int dialog_market_rating_txt_refuse = 2131427381;
    public static final int dialog_msg = 2131427375;
    public static final int dsp_activity_h5_root = 2131427356;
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
    public static final int dt_login_phone_edt = 2131427399;
    public static final int dt_login_protocol_txt = 2131427408;
    public static final int dt_login_submit_btn = 2131427406;
    public static final int dt_login_verify_btn = 2131427403;
    public static final int dt_login_verify_edt = 2131427404;
    public static final int dt_message_view_action_btn = 2131427410;
    public static final int dt_message_view_desc = 2131427411;
    public static final int dt_message_view_img_picture = 2131427409;
    public static final int h5_index_head = 2131427357;
    public static final int h5_layout_tips = 2131427362;
    public static final int h5_loading_loading_anim_txt = 2131427426;
    public static final int h5_loading_loading_desc_txt = 2131427425;
    public static final int h5_loading_loading_imageview = 2131427424;
    public static final int h5_loading_loading_layout = 2131427423;
    public static final int h5_loading_tips_imageview = 2131427421;
    public static final int h5_loading_tips_layout = 2131427420;
    public static final int h5_loading_tips_txt = 2131427422;
    public static final int h5_title_btn_back = 2131427358;
    public static final int h5_title_btn_refresh = 2131427359;
    public static final int h5_title_txt = 2131427360;
    public static final int head_title_btn_back_icon_arrow = 2131427413;
    public static final int head_title_btn_left = 2131427412;
    public static final int head_title_btn_left_txt = 2131427414;
    public static final int head_title_btn_right = 2131427416;
    public static final int head_title_txt = 2131427415;
    public static final int layout_upgrade_attach = 2131427386;
    public static final int layout_upgrade_choose = 2131427389;
    public static final int login_loginview = 2131427363;
    public static final int login_other_layout = 2131427364;
    public static final int login_phone_divider = 2131427400;
    public static final int login_phone_icon = 2131427398;
    public static final int login_phone_layout = 2131427397;
    public static final int login_tip_txt = 2131427407;
    public static final int login_verify_divider = 2131427405;
    public static final int login_verify_icon = 2131427402;
    public static final int login_verify_layout = 2131427401;
    public static final int market_rating_tips = 2131427378;
    public static final int mine_privacy_content = 2131427361;
    public static final int popwindow_share_cancel = 2131427419;
    public static final int popwindow_share_gridview = 2131427418;
    public static final int popwindow_share_title_txt = 2131427417;
    public static final int progressBar1 = 2131427373;
    public static final int progress_dialog_content = 2131427374;
    public static final int splash_advert_imageview = 2131427370;
    public static final int splash_app_name_textview = 2131427367;
    public static final int splash_default_layout = 2131427365;
    public static final int splash_environment_txt = 2131427372;
    public static final int splash_first_logo = 2131427369;
    public static final int splash_link_txt = 2131427371;
    public static final int splash_logo_imageview = 2131427366;
    public static final int splash_slogan_textview = 2131427368;
    public static final int table_screen_del_iv = 2131427383;
    public static final int table_screen_imageview = 2131427382;
    public static final int upgrade_attach_cb = 2131427387;
    public static final int upgrade_attach_tip_txt = 2131427388;
    public static final int upgrade_cancel_txt = 2131427390;
    public static final int upgrade_desc_txt = 2131427385;
    public static final int upgrade_force_txt = 2131427392;
    public static final int upgrade_ok_txt = 2131427391;
    public static final int upgrade_title_txt = 2131427384;
}
