package com.elrara.apps.familytree;

/**
 * Eighteen consecutive values, 2130903040 to 2130903057, in name order. Users hold copies of these
 * constants, so a renumbering must be followed by recompiling them.
 */
public final class R$layout {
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
