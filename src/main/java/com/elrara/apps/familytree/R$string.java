package com.elrara.apps.familytree;

/**
 * The 46 values run from 2131296256 to 2131296301 in name order. application_process is the name
 * checkMainProcess compares the running process against. weixin_id and qq_id go to
 * ShareConfig.setAppIds in that order. FTApplication reads all of these through
 * com.elrara.apps.relative.R, so a value changed only here does not reach it.
 */
public final class R$string {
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
