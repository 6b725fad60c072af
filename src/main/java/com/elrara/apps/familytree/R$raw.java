package com.elrara.apps.familytree;

/**
 * A single entry, msg_notify.
 */
public final class R$raw {
    public static final int msg_notify = 2131034112;
}
