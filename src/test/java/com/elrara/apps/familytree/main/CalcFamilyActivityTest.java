/*
 * Checks end to end that pressing father, of, father on the calculator shows 爷爷 in the result
 * line.
 */
package com.elrara.apps.familytree.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.elrara.apps.relative.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class CalcFamilyActivityTest {

    @Test
    public void fatherOfFatherIsGrandfather() {
        // The table is loaded before the activity is built, so the key presses can find relations.
        Idle.loadTable();
        CalcFamilyActivity activity = Robolectric.buildActivity(CalcFamilyActivity.class).setup().get();

        activity.findViewById(R.id.calc_family_input_father).performClick();
        activity.findViewById(R.id.calc_family_input_of).performClick();
        activity.findViewById(R.id.calc_family_input_father).performClick();
        // Idles the main looper so any posted result update runs before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("爷爷", ((TextView) activity.findViewById(R.id.calc_family_result_txt)).getText().toString());
    }
}
