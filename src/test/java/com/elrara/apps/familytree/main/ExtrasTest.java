/*
 * Uses the CalculatorTest helpers to check the calculator's extras. These are the hints shown when
 * a chain finds nothing, a song of lyric lines played by reversing the starting input, and the
 * share panel that shares a reversed question and answer.
 */
package com.elrara.apps.familytree.main;

import static com.elrara.apps.familytree.main.CalculatorTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.elrara.apps.relative.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    @Test
    public void unknownChainShowsNoResultTipThenHints() {
        CalcFamilyActivity a = open();
        String[] hints = a.getResources().getStringArray(R.array.tips_of_tips);
        // Expected end of lines() when a chain finds nothing: the tips line holds the no-result
        // text and the result line is empty.
        String none = "/" + a.getString(R.string.relation_search_null_tips) + "//";
        // Four fathers deep finds nothing: the no-result text shows and the AC key is marked
        // selected.
        press(a, F, OF, F, OF, F, OF, F);
        assertTrue(lines(a).endsWith(none) && a.findViewById(AC).isSelected());
        // Extending a chain that found nothing moves to the first hint of tips_of_tips.
        press(a, OF, F);
        assertTrue(lines(a).endsWith("/" + hints[0] + "//"));
        // Relation keys pressed without OF between them are refused with help message 4.
        press(a, M, S, H, B, F);
        assertEquals(HelpTexts.messages.get(4), ShadowToast.getTextOfLatestToast());
        // After DEL the tips line must hold hints[3].
        press(a, DEL);
        assertTrue(lines(a).endsWith("/" + hints[3] + "//"));
        // After AC, the same chain shows the no-result text again, not a later hint.
        press(a, AC, F, OF, F, OF, F, OF, F);
        assertTrue(lines(a).endsWith(none));
    }

    @Test
    public void songPlaysUntilReverseStopsItOrItEnds() {
        CalcFamilyActivity a = open();
        String[] song = a.getResources().getStringArray(R.array.song_lyric_call_me);
        View tip = a.findViewById(R.id.click_me_to_share_tips);
        // Equals then reverse on the starting input plays the song: the first two lyric lines show
        // and the share tip is visible.
        press(a, EQ, REV);
        assertEquals(song[0] + "/" + song[1] + "//", lines(a));
        assertEquals(View.VISIBLE, tip.getVisibility());
        // A reverse is pressed at 1.5 s. Five seconds later the window has moved exactly one line,
        // so the song did not keep advancing.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(1500));
        press(a, REV);
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(song[1] + "/" + song[2] + "//", lines(a));
        press(a, AC, EQ, REV);
        // Left alone for 30 s, the song reaches its two end lines, hides the share tip and selects
        // AC.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(a.getString(R.string.song_lyric_call_me_end_fir) + "/" + a.getString(R.string.song_lyric_call_me_end_sec) + "//", lines(a));
        assertTrue(tip.getVisibility() == View.GONE && a.findViewById(AC).isSelected());
    }

    @Test
    public void shareTipSharesReverseQuestionAndAnswer() throws Exception {
        CalcFamilyActivity a = open();
        View tip = a.findViewById(R.id.click_me_to_share_tips);
        press(a, M, OF, B, EQ, REV);
        choose("男");
        tip.performClick();
        PopupWindow panel = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // Back must be consumed and must close the open share panel.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertFalse(panel.isShowing());
        tip.performClick();
        // Earlier starts are cleared so that the next started activity is the share.
        shadowOf(a).clearNextStartedActivities();
        ((GridView) panel.getContentView().findViewById(com.elrara.libs.R.id.popwindow_share_gridview)).performItemClick(null, 2, 2);
        String shared = shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("question=" + URLEncoder.encode("舅舅叫我", "utf-8") + "&answer=" + URLEncoder.encode("外甥", "utf-8")));
    }
}
