/*
 * Holds the two keypad help messages, looked up by key state.
 */
package com.elrara.apps.familytree.main;

import android.util.SparseArray;

/**
 * Help toasts of the keypad, keyed by key state: FirstHelpListener shows entry 3 and
 * SecondHelpListener entry 4.
 */
public class HelpTexts {

    /**
     * This is a raw SparseArray, so get returns Object; keys 3 and 4 match the key states that
     * show help.
     */
    public static final SparseArray messages = new SparseArray(2);

    static {
        messages.put(3, "先输入称呼并按“=”，再按“互查”看看TA怎么叫你");
        messages.put(4, "请按“AC”清空后重新输入");
    }
}
