/*
 * Tests the two extras helpers without an activity: the hint sequence of TipsController and the
 * two-line window of LyricPlayer, driven through a LyricView that records each line it receives.
 */
package com.elrara.apps.familytree.main.extras;

import static org.junit.Assert.*;

import android.content.Context;

import com.elrara.apps.relative.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ExtrasRulesTest {

    @Test
    public void tipsComeInOrderAndStepBack() {
        Context c = RuntimeEnvironment.getApplication();
        String[] hints = c.getResources().getStringArray(R.array.tips_of_tips);
        TipsController tips = new TipsController(c);
        // A given tip is returned as it is. With null, the hints come in order; once they are
        // exhausted, the result is null.
        assertEquals("T", tips.nextTip("T"));
        for (String hint : hints) assertEquals(hint, tips.nextTip(null));
        assertTrue(tips.isExhausted());
        assertNull(tips.nextTip(null));
        // rewind steps back, so the second-to-last hint repeats. reset then starts again at the
        // no-result text.
        tips.rewind();
        assertEquals(hints[hints.length - 2], tips.nextTip(null));
        tips.reset();
        assertEquals(c.getString(R.string.relation_search_null_tips), tips.nextTip(null));
    }

    @Test
    public void lyricWindowMovesOneLineThenCloses() {
        List<String> shown = new ArrayList<>();
        LyricView view = new LyricView() {
            public void setFirstLine(String s) { shown.add(s); }
            public void setSecondLine(String s) { shown.add(s); }
        };
        // With three lines, the first next shows a,b and the second shows b,c. The third has no
        // pair left, so it calls the end listener and shows E,F. After reset, next shows a,b
        // again.
        LyricPlayer player = new LyricPlayer(view, new String[] {"a", "b", "c"}, new String[] {"E", "F"});
        player.setEndListener(() -> shown.add("end"));
        for (int i = 0; i < 3; i++) player.next();
        player.reset();
        player.next();
        // A one-line lyric has no pair to show, so its first next goes straight to the end lines.
        // It has no end listener, so no "end" entry is recorded.
        new LyricPlayer(view, new String[] {"x"}, new String[] {"E", "F"}).next();
        assertEquals(List.of("a", "b", "b", "c", "end", "E", "F", "a", "b", "E", "F"), shown);
    }
}
