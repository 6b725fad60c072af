/*
 * Holds a global click count and tests it against a fixed limit.
 */
package com.elrara.apps.familytree.main;

public class ClickCounter {

    public static int clickCount = 0;

    public static boolean isLimitReached() {
        // With integer division, 9/10 is 0 and 10/10 is 1, so the limit counts as reached at 10
        // clicks or more.
        return (clickCount / 10) > 0;
    }
}
