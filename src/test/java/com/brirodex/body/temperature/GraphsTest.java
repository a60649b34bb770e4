/*
 * Tests the graph screens against rows written straight into the app's SQLite table. Each test
 * seeds rows through addRecords, then opens a chart activity and reads the data already set on its
 * chart field. The tests cover the chooser's two buttons and the line chart's two series. They
 * also cover null data with no rows and the bar chart's grouped x positions and twelve-group cap.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.brirodex.body.temperature.activities.BargraphActivity;
import com.brirodex.body.temperature.activities.GraphsActivity;
import com.brirodex.body.temperature.activities.LineGraphActivity;
import com.brirodex.body.temperature.activities.SplashActivity;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphsTest {

    /** Creates the table as the app does and adds records with weight 60 + i and bodytemp 96 + i. */
    private static void addRecords(int count) {
        // SplashActivity is started only so the records table exists before rows are inserted.
        // This also holds for a count of 0.
        Context context = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < count; i++) {
            // Every value, numbers included, is bound as a string, so the chart screens must parse
            // them to get 96 + i and 60 + i.
            context.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", Context.MODE_PRIVATE, null).execSQL(
                    "INSERT INTO brandish_users (name, age, weight, date, time, bodytemp, stage) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{"P" + i, "30", String.valueOf(60 + i), "01/02/2026", "9:00 AM", String.valueOf(96 + i), "Normal"});
        }
    }

    @Test
    public void chooserOpensBothGraphs() {
        GraphsActivity graphs = Robolectric.buildActivity(GraphsActivity.class).setup().get();
        graphs.lineGraphButton.performClick();
        assertEquals(LineGraphActivity.class.getName(), shadowOf(graphs).getNextStartedActivity().getComponent().getClassName());
        graphs.barGraphButton.performClick();
        assertEquals(BargraphActivity.class.getName(), shadowOf(graphs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lineGraphDrawsTemperatureAndDashedWeight() {
        addRecords(3);
        // The line chart uses the row index as x, so record i plots at x = i.
        LineData data = Robolectric.buildActivity(LineGraphActivity.class).setup().get().mChart.getData();
        ILineDataSet temps = data.getDataSetByIndex(0);
        ILineDataSet weights = data.getDataSetByIndex(1);
        assertEquals(3, temps.getEntryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, temps.getEntryForIndex(i).getX(), 0f);
            assertEquals(96 + i, temps.getEntryForIndex(i).getY(), 0f);
            assertEquals(60 + i, weights.getEntryForIndex(i).getY(), 0f);
        }
        // Only the weight series has a dash effect, which separates the two lines in the check.
        assertNull(temps.getDashPathEffect());
        assertNotNull(weights.getDashPathEffect());
    }

    @Test
    public void graphsStayEmptyWithoutRecords() {
        addRecords(0);
        // With an existing but empty table, both charts leave their data null rather than setting
        // an empty data object.
        assertNull(Robolectric.buildActivity(LineGraphActivity.class).setup().get().mChart.getData());
        assertNull(Robolectric.buildActivity(BargraphActivity.class).setup().get().chart.getData());
    }

    @Test
    public void barGraphGroupsOnePairPerRecord() {
        addRecords(3);
        BargraphActivity bars = Robolectric.buildActivity(BargraphActivity.class).setup().get();
        BarData data = bars.chart.getBarData();
        IBarDataSet temps = data.getDataSetByIndex(0);
        IBarDataSet weights = data.getDataSetByIndex(1);
        assertEquals(3, temps.getEntryCount());
        assertEquals(3, weights.getEntryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(96 + i, temps.getEntryForIndex(i).getY(), 0f);
            assertEquals(60 + i, weights.getEntryForIndex(i).getY(), 0f);
            // Groups are 0.46 apart, with temperature bars at 0.46·i + 0.14 and weight bars at
            // 0.46·i + 0.32. Group 1 therefore puts them at 0.60 and 0.78.
            assertEquals(0.46f * i + 0.14f, temps.getEntryForIndex(i).getX(), 1e-4f);
            assertEquals(0.46f * i + 0.32f, weights.getEntryForIndex(i).getX(), 1e-4f);
        }
        // The x axis spans 0 to 3 × 0.46 = 1.38, exactly the width of three groups.
        assertEquals(0f, bars.chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals(0.46f * 3, bars.chart.getXAxis().getAxisMaximum(), 1e-4f);
    }

    @Test
    public void barGraphShowsAtMostTwelveGroups() {
        // Thirteen records give twelve entries per series, so one record is left out. Which one is
        // left out is not checked here.
        addRecords(13);
        BarData data = Robolectric.buildActivity(BargraphActivity.class).setup().get().chart.getBarData();
        assertEquals(12, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(12, data.getDataSetByIndex(1).getEntryCount());
    }
}
