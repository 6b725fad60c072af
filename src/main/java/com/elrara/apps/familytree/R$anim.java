package com.elrara.apps.familytree;

/**
 * Two entries with consecutive values, 2130968576 and 2130968577.
 */
public final class R$anim {
    public static final int popupwindow_share_enter = 2130968576;
    public static final int popupwindow_share_exit = 2130968577;
}
