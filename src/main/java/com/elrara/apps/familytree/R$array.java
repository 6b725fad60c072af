package com.elrara.apps.familytree;

/**
 * Two entries with consecutive values in name order.
 */
public final class R$array {
    public static final int song_lyric_call_me = 2131099648;
    public static final int tips_of_tips = 2131099649;
}
