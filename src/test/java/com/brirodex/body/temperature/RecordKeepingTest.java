/*
 * Tests record keeping end to end: the splash delay, the home cards, the gender gate and saving a
 * reading. It also covers the temperature stage bands and the records list with its edit and
 * delete dialogs. Tests set MainActivity's own fields and click save, then read the SQLite table
 * directly through rows, so assertions see exactly what was stored. Delayed steps run by idling
 * the main looper for a chosen number of milliseconds, which lets a test check both sides of each
 * timeout.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirodex.body.temperature.activities.BmiActivity;
import com.brirodex.body.temperature.activities.GenderActivity;
import com.brirodex.body.temperature.activities.GraphsActivity;
import com.brirodex.body.temperature.activities.HomeActivity;
import com.brirodex.body.temperature.activities.MainActivity;
import com.brirodex.body.temperature.activities.MoreAppsActivity;
import com.brirodex.body.temperature.activities.QuestionsActivity;
import com.brirodex.body.temperature.activities.RecordsActivity;
import com.brirodex.body.temperature.activities.RoomActivity;
import com.brirodex.body.temperature.activities.SplashActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordKeepingTest {

    /**
     * Edges and stages are paired by index. 95 is Hypothermia, 96 and 98 are Normal, 99 and 101
     * are Fever, 102 and 104 are Hyperthermia, and 105 is Hyperpyrexia. Testing both ends of each
     * band catches an off-by-one at a boundary.
     */
    private static final int[] BAND_EDGES = {95, 96, 98, 99, 101, 102, 104, 105};
    private static final String[] BAND_STAGES = {"Hypothermia", "Normal", "Normal", "Fever", "Fever",
            "Hyperthermia", "Hyperthermia", "Hyperpyrexia"};

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns null when nothing was started, so callers can assert that no navigation happened.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Each call builds a fresh MainActivity and leaves the weight at its default, which the tests
     * expect to be 75.
     */
    private static MainActivity save(String name, String age, int bodyTemp) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.nameInput.setText(name);
        main.ageInput.setText(age);
        main.bodyTempSeekBar.setProgress(bodyTemp);
        main.saveButton.performClick();
        return main;
    }

    /**
     * Reads all seven columns as strings in id order. Callers index them 0 to 6 as name, age,
     * weight, date, time, bodytemp and stage.
     */
    private static List<String[]> rows(Context context) {
        Cursor cursor = context.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT name, age, weight, date, time, bodytemp, stage FROM brandish_users ORDER BY id", null);
        List<String[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            String[] row = new String[7];
            for (int i = 0; i < 7; i++) {
                row[i] = cursor.getString(i);
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    @Test
    public void splashCreatesTableThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The table exists and is empty right after setup, so the splash creates it before its
        // delay runs.
        assertEquals(0, rows(splash).size());
        // At 4900 ms nothing has started. 100 ms more, 5000 in all, opens HomeActivity and
        // finishes the splash.
        idle(4900);
        assertNull(next(splash));
        idle(100);
        assertEquals(HomeActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirScreensAndBackTwiceLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // cards and screens are matched by index, so the two arrays must stay in the same order.
        View[] cards = {home.enterValuesCard, home.faqCard, home.bmiCard, home.recordsCard, home.graphsCard,
                home.moreAppsCard, home.roomTempCard};
        Class<?>[] screens = {GenderActivity.class, QuestionsActivity.class, BmiActivity.class, RecordsActivity.class,
                GraphsActivity.class, MoreAppsActivity.class, RoomActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (screens[i] == QuestionsActivity.class) {
                assertEquals("English", intent.getStringExtra("folder"));
                // A default of true makes the check fail when the extra is missing, so home must
                // send ask as false explicitly.
                assertFalse(intent.getBooleanExtra("ask", true));
            }
        }

        // The first back press only warns and keeps the activity.
        home.onBackPressed();
        assertEquals("Tab again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After 2000 ms the warning has expired, so the next press warns again instead of exiting.
        idle(2000);
        // Resetting the toasts makes sure the second warning checked is a new toast, not the one
        // left from the first press.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("Tab again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A press straight after a warning exits.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void genderMustBeChosenBeforeEnteringValues() {
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        // With no gender checked, save is refused with a toast and nothing starts.
        gender.saveButton.performClick();
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        assertNull(next(gender));

        // Checking Female is enough to start MainActivity, and the gender screen then finishes.
        gender.genderGroup.check(R.id.Female);
        gender.saveButton.performClick();
        assertEquals(MainActivity.class.getName(), next(gender));
        assertTrue(gender.isFinishing());
    }

    @Test
    public void enterValuesSavesARowThenOpensRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry screen starts at weight 75 and body temperature 98.
        assertEquals(75, main.weightSeekBar.getProgress());
        assertEquals(98, main.bodyTempSeekBar.getProgress());
        // Moving the temperature bar updates the text at once and colours it with the fever colour
        // for 100.
        main.bodyTempSeekBar.setProgress(100);
        assertEquals("100", main.bodyTempText.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.fever), main.bodyTempText.getCurrentTextColor());

        main.nameInput.setText("Ann");
        main.ageInput.setText("34");
        main.saveButton.performClick();
        List<String[]> rows = rows(main);
        assertEquals(1, rows.size());
        String[] row = rows.get(0);
        // Columns 0, 1, 2, 5 and 6 are joined with | so one assertion covers name, age, weight,
        // temperature and stage. Fever follows from 100.
        assertEquals("Ann|34|75|100|Fever", row[0] + "|" + row[1] + "|" + row[2] + "|" + row[5] + "|" + row[6]);
        // Date and time come from the clock, so only their format is matched.
        assertTrue(row[3].matches("\\d{2}/\\d{2}/\\d{4}"));
        assertTrue(row[4].matches("\\d{1,2}:\\d{2} \\S+"));
        assertEquals("Added Successfully", ShadowToast.getTextOfLatestToast());
        // Saving also vibrates and shows a ProgressDialog.
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After 1500 ms the dialog has closed, RecordsActivity has been started and the entry
        // screen is finishing.
        idle(1500);
        assertFalse(main.progressDialog.isShowing());
        assertEquals(RecordsActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void enterValuesRefusesAnEmptyNameOrAge() {
        // Each refused save uses a fresh activity, and neither an empty name nor an empty age
        // writes a row.
        save("", "30", 98);
        assertEquals("Please Once Check the All details", ShadowToast.getTextOfLatestToast());
        MainActivity main = save("Bob", "", 98);
        assertEquals("Please Once Check the All details", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(main).size());
    }

    @Test
    public void stagesFollowTheBandsOnSaveAndOnEdit() {
        // Saves one record per edge temperature, in order, so table row i holds BAND_EDGES[i].
        for (int temp : BAND_EDGES) {
            save("P" + temp, "40", temp);
        }
        // A save with empty fields is refused, so it only supplies a context for reading the table
        // without adding a row.
        List<String[]> rows = rows(save("", "", 98));
        for (int i = 0; i < BAND_EDGES.length; i++) {
            assertEquals(BAND_EDGES[i] + "", BAND_STAGES[i], rows.get(i)[6]);
        }

        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        // Adapter row 0 is the newest record, 105, which is the last table row by id. Each edit is
        // therefore checked on the last element of rows.
        View row = records.adapter.getView(0, null, records.recordsList);
        for (int i = 0; i < BAND_EDGES.length; i++) {
            // The same row view is reused for all eight edits, and each one reopens the dialog and
            // saves a new temperature.
            row.findViewById(R.id.editinfo).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((BubbleSeekBar) dialog.findViewById(R.id.UserBodyTemp)).setProgress(BAND_EDGES[i]);
            dialog.findViewById(R.id.SaveBodyTempDetails).performClick();
            // Saving an edit reapplies the bands, so the stored stage follows the new temperature.
            assertEquals(BAND_EDGES[i] + "", BAND_STAGES[i], rows(records).get(BAND_EDGES.length - 1)[6]);
        }
    }

    @Test
    public void recordsListNewestFirstOrNoData() {
        // The splash runs only to create the empty table, so RecordsActivity finds no rows and
        // shows noDataView.
        Robolectric.buildActivity(SplashActivity.class).setup();
        RecordsActivity empty = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.noDataView.getVisibility());

        save("Old", "20", 95);
        save("New", "21", 105);
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        assertEquals(View.GONE, records.noDataView.getVisibility());
        // Two saves give two list rows. Position 0 is New, saved last, so the list is newest
        // first.
        assertEquals(2, records.recordsList.getAdapter().getCount());
        View row = records.adapter.getView(0, null, records.recordsList);
        assertEquals("New", ((TextView) row.findViewById(R.id.dbname)).getText().toString());
        // Age and weight are shown with Yrs and Kgs suffixes. Weight is the default 75 because
        // save never moves that bar.
        assertEquals("21Yrs", ((TextView) row.findViewById(R.id.dbage)).getText().toString());
        assertEquals("75Kgs", ((TextView) row.findViewById(R.id.dbweight)).getText().toString());
        TextView temp = row.findViewById(R.id.dbbodytempvalue);
        assertEquals("105℉", temp.getText().toString());
        // 105 falls in the Hyperpyrexia band, which uses the stage2 colour and the stage2
        // thermometer image.
        assertEquals(ContextCompat.getColor(records, R.color.stage2), temp.getCurrentTextColor());
        assertEquals("Hyperpyrexia", ((TextView) row.findViewById(R.id.stagename)).getText().toString());
        assertEquals(R.drawable.brandishapps_bodytemperatureapp_ic_temperaturemeter_stage2,
                shadowOf(((ImageView) row.findViewById(R.id.thermometer)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editDialogUpdatesTheRecord() {
        save("Ann", "34", 98);
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        records.adapter.getView(0, null, records.recordsList).findViewById(R.id.editinfo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        BubbleSeekBar weight = dialog.findViewById(R.id.UserWeight);
        BubbleSeekBar bodyTemp = dialog.findViewById(R.id.UserBodyTemp);
        // The dialog's seek bars start from the stored values.
        assertEquals(75, weight.getProgress());
        assertEquals(98, bodyTemp.getProgress());

        weight.setProgress(80);
        bodyTemp.setProgress(103);
        // Moving the seek bars updates the adapter's text views immediately, before Save is
        // pressed.
        assertEquals("80", records.adapter.weightView.getText().toString());
        assertEquals("103", records.adapter.bodyTempView.getText().toString());
        dialog.findViewById(R.id.SaveBodyTempDetails).performClick();

        String[] row = rows(records).get(0);
        // Save writes weight, temperature and a recomputed stage. 103 lies between 102 and 104, so
        // the stage is Hyperthermia.
        assertEquals("80|103|Hyperthermia", row[2] + "|" + row[5] + "|" + row[6]);
        assertEquals("Body Temperature Values are details are updated", ShadowToast.getTextOfLatestToast());
        // The adapter's item is updated as well as the table, and the dialog is dismissed.
        assertEquals("103", records.adapter.getItem(0).bodyTemp);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAsksFirst() {
        save("Ann", "34", 98);
        save("Bob", "50", 99);
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        View row = records.adapter.getView(0, null, records.recordsList);

        // Delete first shows an "Are you sure?" dialog, and the negative button leaves both rows.
        row.findViewById(R.id.deleteinfo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle(0) runs the click handling that the dialog posted before the table is read.
        idle(0);
        assertEquals(2, rows(records).size());

        row.findViewById(R.id.deleteinfo).performClick();
        // The positive button deletes adapter row 0, the newest record Bob. Ann stays in the
        // table, and the adapter drops to one item.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        List<String[]> left = rows(records);
        assertEquals(1, left.size());
        assertEquals("Ann", left.get(0)[0]);
        assertEquals(1, records.adapter.getCount());
    }
}
