/*
 * Exercises the indoor-temperature screen under Robolectric. Each test builds RoomActivity, takes
 * IndoorTemperatureFragment from its frag_container, and feeds it battery readings, either by
 * broadcast or by setting the fragment's static batteryTemperature. It then checks the gauge
 * texts, the estimate in displayedTemperature and the unit saved in preferences. The fragment's
 * fields and methods used here live in app.ui, so they must stay public for these tests to
 * compile.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.brirodex.body.temperature.activities.RoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.IndoorTemperatureFragment;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    /**
     * Mode 0 is MODE_PRIVATE. The fragment must use this same file name, or the UNIT_TYPE and
     * CALIBRATION_VALUE checks will not see its reads and writes.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.tr.mobital.thermometerprefs", 0);
    }

    private static IndoorTemperatureFragment fragment(ActivityController<RoomActivity> room) {
        // Only works after setup(), once the activity has placed the fragment in frag_container;
        // before that the lookup gives null.
        return (IndoorTemperatureFragment) room.get().getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /** Sends a battery broadcast: 32.0 degrees in tenths, and a voltage whose last digit adds 0.3. */
    private static void battery(int tenths) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra("temperature", tenths);
        intent.putExtra("voltage", 4003);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered through the main looper, so idling it runs the receiver before
        // the caller asserts. If no receiver is registered, the values stay as they were.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(IndoorTemperatureFragment fragment, int id) {
        return fragment.getView().<android.widget.TextView>findViewById(id).getText().toString();
    }

    @Test
    public void batteryReadingShowsOnTheGaugeInEitherUnit() {
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class).setup();
        IndoorTemperatureFragment fragment = fragment(room);
        // A first visit shows an info dialog; nextVisitKeepsTheUnitAndSkipsTheInfo checks that a
        // later visit does not.
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(room.get().getString(R.string.info_caption), shadowOf(info).getTitle().toString());

        battery(320);
        // The CPU reading is not set by the test, so its expected text is built from whatever
        // static value the fragment holds.
        float cpu = IndoorTemperatureFragment.cpuTemperature;
        // 32.3 - sqrt(64.6) + 1.4 = 25.66 C
        assertEquals(25.66f, fragment.displayedTemperature, 0.01f);
        // The pin line shows the raw battery reading, 32.3 C, which is 32.3 * 9 / 5 + 32 = 90.14
        // F, printed to one decimal. With no saved unit, the screen starts in Fahrenheit.
        assertEquals("90.1 °F", text(fragment, R.id.txv_fragment_today_temperature_pin));
        assertEquals(String.format("%.1f °F", cpu * 9 / 5 + 32), text(fragment, R.id.txv_fragment_today_temperature_cpu));

        fragment.getView().findViewById(R.id.txv_fragment_today__C_unit).performClick();
        assertEquals("32.3 °C", text(fragment, R.id.txv_fragment_today_temperature_pin));
        assertEquals("C", prefs().getString("UNIT_TYPE", null));

        // Setting the static and pressing refresh recomputes without a broadcast: 40 - sqrt(80) +
        // 1.4 = 40 - 8.94 + 1.4 = 32.46.
        IndoorTemperatureFragment.batteryTemperature = 40f;
        fragment.getView().findViewById(R.id.lnl_fragment_today__refresh).performClick();
        assertEquals("40.0 °C", text(fragment, R.id.txv_fragment_today_temperature_pin));
        assertEquals(32.46f, fragment.displayedTemperature, 0.01f);

        fragment.getView().findViewById(R.id.txv_fragment_today__F_unit).performClick();
        assertEquals("104.0 °F", text(fragment, R.id.txv_fragment_today_temperature_pin));
        assertEquals("F", prefs().getString("UNIT_TYPE", null));

        // While paused, the broadcast leaves batteryTemperature at 40, so the receiver must be
        // registered only between resume and pause. After resume, 100 tenths plus the voltage's
        // 0.3 gives 10.3.
        room.pause();
        battery(100);
        assertEquals(40f, IndoorTemperatureFragment.batteryTemperature, 0f);
        room.resume();
        battery(100);
        assertEquals(10.3f, IndoorTemperatureFragment.batteryTemperature, 1e-4f);
    }

    @Test
    public void nextVisitKeepsTheUnitAndSkipsTheInfo() {
        ActivityController<RoomActivity> first = Robolectric.buildActivity(RoomActivity.class).setup();
        fragment(first).getView().findViewById(R.id.txv_fragment_today__C_unit).performClick();
        first.pause().stop().destroy();
        // Drops the dialog the first activity showed, so the null check below sees only what the
        // second activity opens.
        ShadowAlertDialog.reset();

        IndoorTemperatureFragment fragment = fragment(Robolectric.buildActivity(RoomActivity.class).setup());
        // A later start shows no info dialog, and it shows Celsius with no click because the first
        // activity's choice is read back from preferences.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        battery(320);
        assertEquals("32.3 °C", text(fragment, R.id.txv_fragment_today_temperature_pin));
    }

    @Test
    public void estimatePullsTowardZeroAndAddsTheCalibration() {
        float[] readings = {32f, -8f};
        float[] adjusted = {24f, -4f};
        for (boolean saved : new boolean[]{false, true}) {
            if (saved) {
                // commit() writes synchronously, so the value is stored before the activity below
                // is built.
                prefs().edit().putFloat("CALIBRATION_VALUE", 2.5f).commit();
            }
            IndoorTemperatureFragment fragment = fragment(Robolectric.buildActivity(RoomActivity.class).setup());
            float offset = saved ? 2.5f : IndoorTemperatureFragment.defaultCalibration;
            for (int i = 0; i < readings.length; i++) {
                // The reading is set directly and recomputed with updateTemperature, with no
                // broadcast. For 32: 32 - sqrt(64) = 24. For -8: -(8 - sqrt(16)) = -4. So the
                // magnitude shrinks toward zero by the square root of twice itself, and then the
                // offset is added.
                IndoorTemperatureFragment.batteryTemperature = readings[i];
                fragment.updateTemperature();
                assertEquals(adjusted[i] + offset, fragment.displayedTemperature, 1e-4f);
            }
        }
    }
}
