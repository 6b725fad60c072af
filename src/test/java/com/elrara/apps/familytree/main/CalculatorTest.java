/*
 * Drives the relation calculator through its buttons and checks the input, tips and result lines,
 * the toasts and the confirm dialogs. open, press, lines and choose are static helpers that
 * ExtrasTest also uses through a static import. F, OF, EQ and the other fields stand for button
 * ids, so a key sequence reads like the input it types.
 */
package com.elrara.apps.familytree.main;

import static org.junit.Assert.*;

import android.app.*;
import android.widget.TextView;

import com.common.android.lib.ui.ToastUtils;
import com.elrara.apps.relative.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Each name is the id of one calculator button, so press(a, F, OF, F, EQ) types father of
     * father equals.
     */
    static final int F = R.id.calc_family_input_father, M = R.id.calc_family_input_mother, B = R.id.calc_family_input_big_brother,
            S = R.id.calc_family_input_son, D = R.id.calc_family_input_daughter, H = R.id.calc_family_input_husband, OF = R.id.calc_family_input_of,
            EQ = R.id.calc_family_input_equal, REV = R.id.calc_family_input_calc_reverse,
            DEL = R.id.calc_family_input_delete_btn, AC = R.id.calc_family_input_clear;

    static CalcFamilyActivity open() {
        Idle.loadTable();
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), "");
        return Robolectric.buildActivity(CalcFamilyActivity.class).setup().get();
    }

    static void press(Activity a, int... keys) {
        for (int key : keys) a.findViewById(key).performClick();
    }

    // The input, tips and result lines, each followed by "/".
    static String lines(Activity a) {
        String s = "";
        for (int id : new int[] {R.id.calc_family_input_txt, R.id.calc_family_tips_txt, R.id.calc_family_result_txt}) {
            s += ((TextView) a.findViewById(id)).getText() + "/";
        }
        return s;
    }

    // Clicks the ConfirmDialog button so labelled; returns the dialog's question.
    static String choose(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView left = d.findViewById(R.id.dialog_btn_left);
        (label.contentEquals(left.getText()) ? left : d.findViewById(R.id.dialog_btn_right)).performClick();
        return ((TextView) d.findViewById(R.id.dialog_msg)).getText().toString();
    }

    @Test
    public void equalsShowsTitleAndKeysFollowState() {
        CalcFamilyActivity a = open();
        // Reverse with nothing calculated only shows help message 3 as a toast.
        press(a, REV);
        assertEquals(HelpTexts.messages.get(3), ShadowToast.getTextOfLatestToast());
        press(a, F, OF, F, EQ);
        // After equals, the input line ends in "=", the tips line is empty and the result shows.
        assertEquals("父亲的父亲=//爷爷/", lines(a));
        // OF after a result is refused with help message 4.
        press(a, OF);
        assertEquals(HelpTexts.messages.get(4), ShadowToast.getTextOfLatestToast());
        // The chain becomes father's husband, which has no relation: the tips line says so and the
        // result line is empty.
        press(a, DEL, OF, H, OF);
        assertEquals("父亲的丈夫的/这个关系不成立，换一个试试吧//", lines(a));
        press(a, AC);
        // AC returns to the start state, with 我 in both the input and result lines.
        assertEquals("我//我/", lines(a));
    }

    @Test
    public void reverseAsksSexAndTurnsBack() {
        CalcFamilyActivity a = open();
        // Reversing mother's elder brother asks for my sex. Choosing male gives the nephew answer
        // and the question "舅舅叫我".
        press(a, M, OF, B, EQ, REV);
        assertEquals("请选择我的性别:", choose("男"));
        assertEquals("舅舅叫我//外甥/", lines(a));
        // A second reverse flips back without asking again. DEL from a reversed state clears to 我.
        press(a, REV);
        assertEquals("外甥叫我//舅舅/", lines(a));
        press(a, DEL);
        assertEquals("我//我/", lines(a));
    }

    @Test
    public void reverseThroughOurChildTakesTheRelativesSex() {
        CalcFamilyActivity a = open();
        // A chain through son asks my sex before equals, and the reverse asks again. Male gives
        // wife calling me husband.
        press(a, S, OF, M);
        assertEquals("请选择我的性别:", choose("男"));
        press(a, EQ, REV);
        assertEquals("请选择我的性别:", choose("男"));
        assertEquals("妻子叫我//丈夫/", lines(a));
        // Daughter's father, with me female, reverses to wife; both dialogs are answered female.
        press(a, AC, D, OF, F);
        choose("女");
        press(a, EQ, REV);
        choose("女");
        assertEquals("丈夫叫我//妻子/", lines(a));
    }

    @Test
    public void ageChoiceGivesElderCousin() {
        CalcFamilyActivity a = open();
        // Father's elder brother's son leaves his age open, so a dialog asks whether he is older
        // or younger than me. Choosing older gives 堂哥.
        press(a, F, OF, B, OF, S);
        assertEquals("比我年长/年轻？", choose("年长"));
        assertEquals("父亲的哥哥的儿子//堂哥/", lines(a));
        // DEL drops the last term and recomputes without asking again.
        press(a, DEL);
        assertEquals("父亲的哥哥//伯父/", lines(a));
    }
}
