/*
 * Tests the BMI screen. Each run finds the Calculate button by its text, clicks it and reads the
 * computed value. It then checks that the progress dialog has closed after 2000 ms of main-looper
 * time and that the value reaches ResultActivity. Finally it switches units and checks the labels,
 * the seek-bar defaults and the imperial result.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brirodex.body.temperature.activities.BmiActivity;
import com.brirodex.body.temperature.activities.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    private static double calculate(BmiActivity bmi) {
        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its visible text, so changing that label breaks this helper.
        // get(0) needs at least one match.
        bmi.getWindow().getDecorView().findViewsWithText(buttons, "Calculate", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // Reads the activity's bmi field rather than any text on screen.
        return bmi.bmi;
    }

    @Test
    public void metricAndImperialBmiReachTheResultScreen() {
        BmiActivity bmi = Robolectric.buildActivity(BmiActivity.class).setup().get();
        // The metric bars read 170 and 60, as the last checks confirm, and 60 / 1.7² ≈ 20.76.
        // Exact equality with 20.8 therefore needs the stored value rounded to one decimal.
        assertEquals(20.8, calculate(bmi), 0);
        assertTrue(bmi.progressDialog.isShowing());
        // Advancing the looper 2000 ms runs the delayed step, which hides the dialog and starts
        // ResultActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(bmi.progressDialog.isShowing());
        Intent result = shadowOf(bmi).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Building ResultActivity from the captured intent checks that the extra arrives and is
        // formatted as 20.8.
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("20.8", ((TextView) shown.findViewById(R.id.bmiValue)).getText().toString());

        ((View) bmi.findViewById(R.id.btn_imperial)).performClick();
        assertEquals("Select Your Height(inch)", bmi.heightLabel.getText().toString());
        assertEquals("Select Your Weight(pounds)", bmi.weightLabel.getText().toString());
        assertEquals(70, bmi.heightSeekBar.getProgress());
        assertEquals(120, bmi.weightSeekBar.getProgress());
        // 120 lb at 70 in agrees with 703 × 120 / 70² ≈ 17.22, which rounds to 17.2.
        assertEquals(17.2, calculate(bmi), 0);

        ((View) bmi.findViewById(R.id.btn_metric)).performClick();
        assertEquals("Select Your Height(CM)", bmi.heightLabel.getText().toString());
        assertEquals("Select Your Weight(KG)", bmi.weightLabel.getText().toString());
        assertEquals(170, bmi.heightSeekBar.getProgress());
        assertEquals(60, bmi.weightSeekBar.getProgress());
    }
}
