package com.brirodex.body.temperature.activities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.brirodex.body.temperature.R;

import d.b.c.h_2;

import app.model.user.UserRecord;

import e.c.b.a.e.c_2;
import e.c.b.a.e.j;
import e.c.b.a.f.d_2;
import com.brirodex.body.temperature.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the stored records as grouped bars, with temperature and weight side by side for each
 * record.
 */
public class BargraphActivity extends h_2 {

    public BarChart chart;
    public List<UserRecord> records;
    public SQLiteDatabase database;


    /**
     * The toolbar home button is consumed here. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            o.a();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Uses at most numKeywords + 1 records, because the loops break only once the index exceeds
     * numKeywords (11 gives 12). Integer.parseInt throws NumberFormatException if a weight or
     * temperature string is not an integer.
     */
    public final void drawBars(int numKeywords) {


        ArrayList<c_2> entries = new ArrayList<>();


        int it = 0;
        for (UserRecord record: records) {
            if (it > numKeywords)
                break;

            c_2 e = new c_2(it, Integer.parseInt(record.weight));
            entries.add(e);
            it++;
        }

        ArrayList<c_2> tempEntries = new ArrayList<>();
        ArrayList<c_2> weightEntries = new ArrayList<>();


        for (int i = 0; i < it; i++) {

            int itTemp = 0;
            for (UserRecord record: records) {
                if (itTemp > numKeywords)
                    break;

                c_2 e = new c_2(itTemp, Integer.parseInt(record.temperature));
                tempEntries.add(e);
                itTemp++;
            }

            int itWeight= 0;
            for (UserRecord record: records) {
                if (itWeight > numKeywords)
                    break;

                c_2 e = new c_2(itWeight, Integer.parseInt(record.weight));
                weightEntries.add(e);
                itWeight++;
            }



        }




        // When the chart already holds data, its existing sets get the new entries. Otherwise new
        // sets are built.
        if (chart.getData() != null && ((e.c.b.a.e.a)chart.getData()).c() > 0) {

            // weight data set
            e.c.b.a.e.b set1 = (e.c.b.a.e.b) ((e.c.b.a.e.a)chart.getData()).b(1);
            // temperature data set
            e.c.b.a.e.b set2 = (e.c.b.a.e.b) ((e.c.b.a.e.a)chart.getData()).b(0);

            set2.o = tempEntries;
            set2.o0();
            set1.o = weightEntries;
            set1.o0();
            ((e.c.b.a.e.a)chart.getData()).a();
            chart.l();
        } else {

            e.c.b.a.e.b set2 = new e.c.b.a.e.b(tempEntries, "Body Temperature Values");
            set2.m0(getResources().getColor(R.color.blue));

            e.c.b.a.e.b set1 = new e.c.b.a.e.b(weightEntries, "User Weight");
            set1.m0(getResources().getColor(R.color.fever));


            // This argument order fixes index 0 as temperature and index 1 as weight, which the
            // update branch relies on.
            e.c.b.a.e.h_2 data = new e.c.b.a.e.a(set2, set1);

            d_2 formatter = new d_2();


            List<e.c.b.a.h.b.a> dataSetList = ((e.c.b.a.e.a) data).i_2;
            for (e.c.b.a.h.b.a dataSet : dataSetList) {
                e.c.b.a.h.b.d_2 barDataSet = (e.c.b.a.h.b.d_2) dataSet;
                barDataSet.h(formatter);
            }


            chart.setData((e.c.b.a.e.a)data);

        }

        chart.getBarData().j = 0.16f;

        chart.getDescription().a_4 = false;


        e.c.b.a.d.a xAxis = chart.getXAxis();
        xAxis.x = true;
        xAxis.A = 0;
        xAxis.B = Math.abs(xAxis.z - xAxis.A);


        e.c.b.a.d.a xAxis1 = chart.getXAxis();

        float barWidth = chart.getBarData().j;
        float group = chart.getBarData().i_2.size();
        float groupSpace = 0.1f;
        float mStartPoint = 0;

        // width of all groups: each group holds its bars with 0.02 bar space plus the group space
        float groupCount = entries.size() ;
        // Example: bar width 0.16 and 2 sets give (0.18 * 2 + 0.1) = 0.46 per group, so 12 records
        // give an axis maximum of 5.52.
        float max1 = ((barWidth + 0.02f) * group + groupSpace) * groupCount + mStartPoint;
        xAxis1.y = true;
        xAxis1.z = max1;
        xAxis1.B = Math.abs(xAxis1.z - xAxis1.A);


        chart.getDescription().a_4 = false;

        if (chart.getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        e.c.b.a.e.a data = chart.getBarData();

        // Grouping needs at least two data sets. Both checks throw RuntimeException otherwise.
        if (data.i_2.size() <= 1) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        }

        // Groups are laid out for every index held by the longest set. Shorter sets skip indices
        // they lack.
        int maxEntryCount = 0;
        List<e.c.b.a.h.b.a> dataSets = data.i_2;
        if (dataSets != null && !dataSets.isEmpty()) {
            e.c.b.a.h.b.a maxEntryCountSet = dataSets.get(0);
            for (e.c.b.a.h.b.a dataSet : data.i_2) {
                if (dataSet.U() > maxEntryCountSet.U()) {
                    maxEntryCountSet = dataSet;
                }
            }
            maxEntryCount = ((e.c.b.a.h.b.d_2) maxEntryCountSet).U();
        } else {
            maxEntryCount = 0;
        }

        // place the bars of each group side by side, starting at x = 0
        float halfBarWidth = data.j / 2.0F;
        // With two sets, this is (0.16 + 0.02) * 2 + 0.1 = 0.46, the same width used for the axis
        // maximum.
        float groupWidth = (data.j + 0.02f) * (float) data.i_2.size() + groupSpace;
        float mInitialX = 0.0F;

        for (int i = 0; i < maxEntryCount; ++i) {
            float start = mInitialX;
            mInitialX = mInitialX + 0.05f;

            for (e.c.b.a.h.b.a set : data.i_2) {
                // Entry x is set to the centre of its bar, so the bar starts half a width to the
                // left of it.
                float barCenter = mInitialX + 0.01f + halfBarWidth;
                if (i < set.U()) {
                    j entry = (c_2) set.b0(i);
                    if (entry != null) {
                        entry.m = barCenter;
                    }
                }

                mInitialX = barCenter + halfBarWidth + 0.01f;
            }

            float end = mInitialX + 0.05f;
            // Example: 0.05 lead + 2 * (0.01 + 0.16 + 0.01) + 0.05 trail = 0.46, so space is near
            // 0. The adjustment snaps each group to exactly groupWidth so float drift does not
            // build up across groups.
            float space = groupWidth - (end - start);
            if (space > 0.0F || space < 0.0F) {
                end += space;
            }
            mInitialX = end;
        }

        data.a();
        chart.l();


        chart.invalidate();
        chart.setPinchZoom(true);

    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargraph);

        FrameLayout adContainerView = findViewById(R.id.adView);

       AdManager.getInstance(this).loadBanner(this, adContainerView);



        records = new ArrayList<>();
       chart = findViewById(R.id.UserBpGraph);

       // An IndexOutOfBoundsException from loading or drawing is caught and ignored, and the
       // screen keeps whatever the chart holds.
       try{

           // Opens the app-private database, creating it if it does not exist.
           database = openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", Context.MODE_PRIVATE, null);

           if(records.isEmpty()) {


               // The chart is drawn only when the table has at least one row.
               if(!loadRecords().isEmpty()) {

                   records.addAll(loadRecords());

                   drawBars(11);

                   chart.e(2000);

               }
           }

       }catch (IndexOutOfBoundsException e){
       }


    }

    /**
     * Reads every row of brandish_users. Column 0 is read as int and columns 1 to 7 as strings,
     * passed in that order to UserRecord. An empty table gives an empty list.
     */
    public List<UserRecord> loadRecords() {

        Cursor cursor = database.rawQuery("SELECT * FROM brandish_users", null);
        ArrayList<UserRecord> records = new ArrayList<UserRecord>();
        if (cursor.moveToFirst()) {
            do {
                records.add(new UserRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return records;
    }



}
