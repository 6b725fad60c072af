/*
 * Checks the relation path editor and the relative id helpers. The first test drives one
 * RelationPath through lookups, undo steps and a clear, and checks its text and stack after each
 * stage. The second test checks the helpers that split ids by index and resolveId, which reports
 * to a callback.
 */
package com.elrara.apps.familytree.relation;

import static com.elrara.apps.familytree.relation.RelativeIdUtils.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RelationRulesTest {

    @Test
    public void pathEditsTextAndStack() {
        RelationPath path = new RelationPath();
        assertEquals("我", path.clearPath());
        // Each return code is pinned in input order: the first 父 gives 0, the repeated 父 and the 的
        // give -1, 兄 gives 1 and 弟 gives 0.
        assertEquals("0,-1,-1,1,0", path.lookup("父", false) + "," + path.lookup("父", false) + "," + path.lookup("的", false)
                + "," + path.lookup("兄", false) + "," + path.lookup("弟", false));
        assertEquals("父亲的弟弟3", path.getText() + path.getStack().size());
        // backOne is checked to report true when an undo takes effect and false when it does not,
        // with the text falling back to 父亲.
        assertTrue(path.backOne());
        path.lookup("的", false);
        assertFalse(path.backOne());
        assertEquals("父亲", path.getText());
        assertTrue(path.backOne());
        assertFalse(path.backOne());
        // The second argument set to true is checked to yield 母亲 with a two-entry stack.
        assertEquals(0, path.lookup("母", true));
        assertEquals("母亲2", path.getText() + path.getStack().size());
    }

    @Test
    public void idParts() {
        // pickIdPart splits on "&": 0 takes the first part, 1 the second and -1 the last, and an
        // id with no separator comes back whole.
        assertEquals("儿女女父", pickIdPart("儿&女", 0) + pickIdPart("儿&女", 1) + pickIdPart("儿&女", -1) + pickIdPart("父", 0));
        // pickReverseIdPart splits on "|" with -1 taking the first part, and null input gives
        // null, which the concatenation prints as "null".
        assertEquals("ba|bnull", pickReverseIdPart("a|b", 1) + pickReverseIdPart("a|b", -1) + pickReverseIdPart(null, 0));
        assertTrue(isEmptyOrTitle("T1") && isEmptyOrTitle(null) && !isEmptyOrTitle("父"));
        StringBuilder got = new StringBuilder();
        // A title id is not resolved: resolveId returns false and still calls back with the id and
        // tips set to true.
        assertFalse(resolveId(RuntimeEnvironment.getApplication(), "T1", -1, (id, sex, name, tips) -> got.append(id + tips)));
        // The callback receives part 1 of "a|b|N" as the id and 1 as the sex, even with a null
        // context.
        resolveId(null, "a|b|N", 1, (id, sex, name, tips) -> got.append(id + sex));
        assertEquals("T1trueb1", got.toString());
    }
}
