package com.elrara.apps.familytree;

/**
 * Seven consecutive values, 2131361792 to 2131361798, in name order.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;
    public static final int SplashScreenTheme = 2131361794;
    public static final int custom_dialog = 2131361795;
    public static final int market_rating_star = 2131361796;
    public static final int popupwindow_share = 2131361797;
    public static final int standard_dialog = 2131361798;
}
