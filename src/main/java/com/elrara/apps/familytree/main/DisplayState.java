package com.elrara.apps.familytree.main;

/**
 * Key states for FamilyKeypad.setKeyStates, one entry per key in its order: husband, wife, clear,
 * delete, father, mother, big brother, little brother, big sister, little sister, son, daughter,
 * reverse, of, equal. 0 disables a key, 1 is common, 2 highlights it, 3 and 4 make it show
 * HelpTexts entry 3 or 4 instead of acting.
 */
public class DisplayState {

    /**
     * While typing: every term, "的", delete and clear work, "=" is highlighted, and reverse only
     * explains that "=" comes first.
     */
    public static final int[] INPUT = {
            1, 1, 1, 1,
            1, 1, 1, 1,
            1, 1, 1, 1,
            3, 1, 2
    };

    /**
     * A title is shown: reverse is highlighted, a term starts a new question, and "的" and "="
     * only show help.
     */
    public static final int[] RESULT = {
            1, 1, 1, 1,
            1, 1, 1, 1,
            1, 1, 1, 1,
            2, 4, 4
    };

    /**
     * A tip was shown or the song ended: input goes on, clear is highlighted, and reverse only
     * explains that "=" comes first.
     */
    public static final int[] DONE = {
            1, 1, 2, 1,
            1, 1, 1, 1,
            1, 1, 1, 1,
            3, 1, 1
    };

    /**
     * Nothing more to work out: only clear (highlighted) and delete act; the other keys show help.
     */
    public static final int[] FAILED = {
            4, 4, 2, 1,
            4, 4, 4, 4,
            4, 4, 4, 4,
            4, 4, 4
    };
}
