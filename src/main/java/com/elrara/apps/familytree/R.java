package com.elrara.apps.familytree;

public final class R {
    /**
     * Two entries with consecutive values, 2130968576 and 2130968577.
     */
    public static final class anim {
        public static final int popupwindow_share_enter = 2130968576;
        public static final int popupwindow_share_exit = 2130968577;
    }

    /**
     * Two entries with consecutive values in name order.
     */
    public static final class array {
        public static final int song_lyric_call_me = 2131099648;
        public static final int tips_of_tips = 2131099649;
    }

    /**
     * Holds no attribute ids at all.
     */
    public static final class attr {
    }

    /**
     * Static final ints with constant values are compile-time constants, so code using them holds the
     * number itself. Changing a value needs every user recompiled. The 41 values run from 2131165184
     * to 2131165224 without gaps. They are not in name order: the three selector entries take the top
     * three values.
     */
    public static final class color {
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

    /**
     * Sixteen consecutive values, 2131230720 to 2131230735, in name order. Each constant is inlined
     * into the code that uses it, so a renumbering only takes effect after recompiling those users.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
        public static final int btn_corner_radius = 2131230722;
        public static final int calc_familiy_input_btn_txt_size = 2131230723;
        public static final int divider_size = 2131230724;
        public static final int small_icon_size = 2131230725;
        public static final int space1 = 2131230726;
        public static final int space2 = 2131230727;
        public static final int space3 = 2131230728;
        public static final int space4 = 2131230729;
        public static final int text_l = 2131230730;
        public static final int text_m = 2131230731;
        public static final int text_s = 2131230732;
        public static final int text_xl = 2131230733;
        public static final int text_xs = 2131230734;
        public static final int title_bar_height = 2131230735;
    }

    /**
     * The 67 values run without gaps from 2130837504 to 2130837570, in name order. As compile-time
     * constants they are copied into any class that uses them. ic_launcher is the icon FTApplication
     * hands to PushConfig.init, but it reads it through com.elrara.apps.relative.R, not this class.
     * A value edited here alone changes nothing in such callers.
     */
    public static final class drawable {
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

    /**
     * The 99 values fill 2131427328 to 2131427426 with no gaps and no repeats, but they are not in
     * name order. For example, calc_family_input_txt holds the lowest value, and
     * calc_family_ad_banner, first by name, holds 2131427349. Code must refer to ids by name, never by
     * numeric order or arithmetic between them. Each id must stay unique, since two names with one
     * value would make lookups find the wrong view. These are compile-time constants, so any class
     * using them keeps the old number until it is recompiled.
     */
    public static final class id {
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

    /**
     * Eighteen consecutive values, 2130903040 to 2130903057, in name order. Users hold copies of these
     * constants, so a renumbering must be followed by recompiling them.
     */
    public static final class layout {
        public static final int activity_calc_family = 2130903040;
        public static final int activity_dt_h5 = 2130903041;
        public static final int activity_h5 = 2130903042;
        public static final int activity_login = 2130903043;
        public static final int activity_splash = 2130903044;
        public static final int common_progress_dialog = 2130903045;
        public static final int dialog_alert_dialog = 2130903046;
        public static final int dialog_market_rating = 2130903047;
        public static final int dialog_table_screen = 2130903048;
        public static final int dialog_upgrade = 2130903049;
        public static final int layout_dt_ad_base = 2130903050;
        public static final int layout_dt_banner_view = 2130903051;
        public static final int layout_dt_icon_desc_ad_view = 2130903052;
        public static final int layout_dt_login = 2130903053;
        public static final int layout_dt_message_view = 2130903054;
        public static final int layout_include_title_bar = 2130903055;
        public static final int popwindow_share = 2130903056;
        public static final int view_h5_loading = 2130903057;
    }

    /**
     * A single entry, msg_notify.
     */
    public static final class raw {
        public static final int msg_notify = 2131034112;
    }

    /**
     * The 46 values run from 2131296256 to 2131296301 in name order. application_process is the name
     * checkMainProcess compares the running process against. weixin_id and qq_id go to
     * ShareConfig.setAppIds in that order. FTApplication reads all of these through
     * com.elrara.apps.relative.R, so a value changed only here does not reach it.
     */
    public static final class string {
        public static final int app_name = 2131296256;
        public static final int application_process = 2131296257;
        public static final int back = 2131296258;
        public static final int calc_family_input_big_brother = 2131296259;
        public static final int calc_family_input_big_sister = 2131296260;
        public static final int calc_family_input_calc_reverse = 2131296261;
        public static final int calc_family_input_clear = 2131296262;
        public static final int calc_family_input_daughter = 2131296263;
        public static final int calc_family_input_father = 2131296264;
        public static final int calc_family_input_husband = 2131296265;
        public static final int calc_family_input_little_brother = 2131296266;
        public static final int calc_family_input_little_sister = 2131296267;
        public static final int calc_family_input_mother = 2131296268;
        public static final int calc_family_input_of = 2131296269;
        public static final int calc_family_input_son = 2131296270;
        public static final int calc_family_input_wife = 2131296271;
        public static final int calc_family_more_fun = 2131296272;
        public static final int calc_family_share_to_friend = 2131296273;
        public static final int calc_family_teach_you = 2131296274;
        public static final int default_status_input_tips = 2131296275;
        public static final int dt_network_exception = 2131296276;
        public static final int hint_verification_code = 2131296277;
        public static final int login_fetch_verification_code = 2131296278;
        public static final int login_input_phone_number = 2131296279;
        public static final int login_protocol = 2131296280;
        public static final int login_sure = 2131296281;
        public static final int login_tips = 2131296282;
        public static final int market_rating_btn_txt = 2131296283;
        public static final int market_rating_tips = 2131296284;
        public static final int market_rating_tips_refuse = 2131296285;
        public static final int mi_app_id = 2131296286;
        public static final int mi_app_key = 2131296287;
        public static final int push_activate_user_content = 2131296288;
        public static final int qq_id = 2131296289;
        public static final int relation_search_null_tips = 2131296290;
        public static final int slogan = 2131296291;
        public static final int song_lyric_call_me_end_fir = 2131296292;
        public static final int song_lyric_call_me_end_sec = 2131296293;
        public static final int tencent_scheme = 2131296294;
        public static final int tips_for_null_relation = 2131296295;
        public static final int tips_for_null_reverse = 2131296296;
        public static final int title_activity_login = 2131296297;
        public static final int umeng_key = 2131296298;
        public static final int weixin_id = 2131296299;
        public static final int xg_app_id = 2131296300;
        public static final int xg_app_key = 2131296301;
    }

    /**
     * Seven consecutive values, 2131361792 to 2131361798, in name order.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int SplashScreenTheme = 2131361794;
        public static final int custom_dialog = 2131361795;
        public static final int market_rating_star = 2131361796;
        public static final int popupwindow_share = 2131361797;
        public static final int standard_dialog = 2131361798;
    }
}
