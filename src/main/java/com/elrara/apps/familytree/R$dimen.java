package com.elrara.apps.familytree;

/**
 * Sixteen consecutive values, 2131230720 to 2131230735, in name order. Each constant is inlined
 * into the code that uses it, so a renumbering only takes effect after recompiling those users.
 */
public final class R$dimen {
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
