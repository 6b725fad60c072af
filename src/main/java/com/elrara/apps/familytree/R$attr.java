package com.elrara.apps.familytree;

/**
 * Holds no attribute ids at all.
 */
public final class R$attr {
}
