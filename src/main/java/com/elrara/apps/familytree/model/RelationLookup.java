/*
 * Holds a fixed table of twelve single-character terms keyed by the term itself. Each entry has a
 * display name, its counterpart terms joined by "&" (for example 父 maps to "儿&女"), and a sex code:
 * 0 on 夫, 父, 儿, 兄 and 弟, 1 on the female terms, and -1 on 我 and 的. lookup returns null for any
 * other key.
 */
package com.elrara.apps.familytree.model;

import android.support.v4.util.ArrayMap;

public class RelationLookup {
    private static ArrayMap table;

    static {
        // The initial capacity of 12 matches the number of entries put below.
        table = new ArrayMap(12);
        table.put("我", new RelativeEntity("我", "我", "我", -1));
        table.put("夫", new RelativeEntity("夫", "丈夫", "妻", 0));
        table.put("妻", new RelativeEntity("妻", "妻子", "夫", 1));
        table.put("父", new RelativeEntity("父", "父亲", "儿&女", 0));
        table.put("母", new RelativeEntity("母", "母亲", "儿&女", 1));
        table.put("儿", new RelativeEntity("儿", "儿子", "父&母", 0));
        table.put("女", new RelativeEntity("女", "女儿", "父&母", 1));
        table.put("姐", new RelativeEntity("姐", "姐姐", "弟&妹", 1));
        table.put("妹", new RelativeEntity("妹", "妹妹", "兄&姐", 1));
        table.put("兄", new RelativeEntity("兄", "哥哥", "弟&妹", 0));
        table.put("弟", new RelativeEntity("弟", "弟弟", "兄&姐", 0));
        table.put("的", new RelativeEntity("的", "的", "的", -1));
    }

    public static RelativeEntity lookup(String term) {
        // The raw ArrayMap holds Objects, so the value is cast back; a missing term yields null.
        return (RelativeEntity) table.get(term);
    }

}
