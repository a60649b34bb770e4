/*
 * Reads every row of the brandish_users table into UserRecord objects and plots up to twelve of
 * them as a grouped bar chart, with a body temperature bar and a weight bar for each record.
 * onCreate opens the database, fills records through loadRecords and calls drawBars(11). drawBars
 * turns records into bar entries, creates or refreshes the two data sets on chart, and then sets
 * each bar's x position itself. The database field stays open until onDestroy closes it, so
 * loadRecords only works between those two callbacks.
 */
package com.brirodex.body.temperature.activities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.brirodex.body.temperature.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.user.UserRecord;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.brirodex.body.temperature.AdManager;

import java.util.ArrayList;
import java.util.List;

public class BargraphActivity extends AppCompatActivity {

    public BarChart chart;
    public List<UserRecord> records;
    public SQLiteDatabase database;


    /**
     * The toolbar's home (up) button goes through the back dispatcher, so it behaves like a back
     * press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Uses at most lastIndex + 1 records, because the loops break only once the index exceeds
     * lastIndex (11 gives 12). Integer.parseInt throws NumberFormatException if a weight or
     * temperature string is not an integer.
     */
    public final void drawBars(int lastIndex) {


        // Only the size of this list is read later, as the group count for the axis maximum; its
        // values are the same weights that weightEntries holds.
        ArrayList<BarEntry> entries = new ArrayList<>();


        int it = 0;
        for (UserRecord record: records) {
            if (it > lastIndex)
                break;

            BarEntry e = new BarEntry(it, Integer.parseInt(record.weight));
            entries.add(e);
            it++;
        }

        ArrayList<BarEntry> tempEntries = new ArrayList<>();
        ArrayList<BarEntry> weightEntries = new ArrayList<>();



            int itTemp = 0;
            for (UserRecord record: records) {
                if (itTemp > lastIndex)
                    break;

                BarEntry e = new BarEntry(itTemp, Integer.parseInt(record.bodyTemp));
                tempEntries.add(e);
                itTemp++;
            }

            int itWeight= 0;
            for (UserRecord record: records) {
                if (itWeight > lastIndex)
                    break;

                BarEntry e = new BarEntry(itWeight, Integer.parseInt(record.weight));
                weightEntries.add(e);
                itWeight++;
            }







        // Reuse relies on the order given to BarData below: index 0 is temperature and index 1 is
        // weight, so this branch assumes a chart that this method filled earlier.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            // weight data set
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            // temperature data set
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(0);

            // Each set and the chart are notified after setValues, so that the chart recomputes
            // its bounds from the new entries.
            set2.setValues(tempEntries);
            set2.notifyDataSetChanged();
            set1.setValues(weightEntries);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            BarDataSet set2 = new BarDataSet(tempEntries, "Body Temperature Values");
            set2.setColor(getResources().getColor(R.color.blue));

            BarDataSet set1 = new BarDataSet(weightEntries, "User Weight");
            set1.setColor(getResources().getColor(R.color.fever));


            // The order of the arguments fixes the order of bars inside each group: temperature
            // first (left), weight second.
            BarData data = new BarData(set2, set1);

            LargeValueFormatter formatter = new LargeValueFormatter();


            List<IBarDataSet> dataSetList = data.getDataSets();
            for (IBarDataSet dataSet : dataSetList) {
                dataSet.setValueFormatter(formatter);
            }


            chart.setData(data);

        }

        // The bar width is set after both branches, so it also applies when existing data sets are
        // refreshed.
        chart.getBarData().setBarWidth(0.16f);

        chart.getDescription().setEnabled(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisMinimum(0f);


        float barWidth = chart.getBarData().getBarWidth();
        float barsPerGroup = chart.getBarData().getDataSets().size();
        float groupSpace = 0.1f;
        float startPoint = 0;

        // width of all groups: each group holds its bars with 0.02 bar space plus the group space
        float groupCount = entries.size() ;
        // With two sets of width 0.16, each group takes (0.16 + 0.02) * 2 + 0.1 = 0.46, so twelve
        // records give an axis maximum of 5.52.
        float axisMaximum = ((barWidth + 0.02f) * barsPerGroup + groupSpace) * groupCount + startPoint;
        xAxis.setAxisMaximum(axisMaximum);


        chart.getDescription().setEnabled(false);

        // The manual grouping below needs chart data and at least two sets; the two sets built or
        // reused above satisfy both checks.
        if (chart.getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        BarData data = chart.getBarData();

        if (data.getDataSets().size() <= 1) {
            throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
        }

        // The largest entry count decides how many groups are laid out, so every index that has a
        // bar in any set gets a slot.
        int maxEntryCount = 0;
        List<IBarDataSet> dataSets = data.getDataSets();
        if (dataSets != null && !dataSets.isEmpty()) {
            IBarDataSet maxEntryCountSet = dataSets.get(0);
            for (IBarDataSet dataSet : data.getDataSets()) {
                if (dataSet.getEntryCount() > maxEntryCountSet.getEntryCount()) {
                    maxEntryCountSet = dataSet;
                }
            }
            maxEntryCount = maxEntryCountSet.getEntryCount();
        } else {
            maxEntryCount = 0;
        }

        // place the bars of each group side by side, starting at x = 0
        float halfBarWidth = data.getBarWidth() / 2.0F;
        // Example with width 0.16: halfBarWidth is 0.08 and groupWidth is 0.46, the same per-group
        // width that the axis maximum used.
        float groupWidth = (data.getBarWidth() + 0.02f) * data.getDataSets().size() + groupSpace;
        float currentX = 0.0F;

        // Tracing group 0: start 0, currentX 0.05, first bar centre 0.14, currentX 0.23, second
        // bar centre 0.32, currentX 0.41, end 0.46. The next group then starts at 0.46.
        for (int i = 0; i < maxEntryCount; ++i) {
            float start = currentX;
            currentX = currentX + 0.05f;

            for (IBarDataSet set : data.getDataSets()) {
                float barCenter = currentX + 0.01f + halfBarWidth;
                // A set with fewer entries still advances currentX, so its slot in the group stays
                // empty rather than shifting the other bars.
                if (i < set.getEntryCount()) {
                    Entry entry = set.getEntryForIndex(i);
                    if (entry != null) {
                        entry.setX(barCenter);
                    }
                }

                currentX = barCenter + halfBarWidth + 0.01f;
            }

            float end = currentX + 0.05f;
            float space = groupWidth - (end - start);
            // Any float drift is absorbed here, so each group ends exactly groupWidth after its
            // start.
            if (space > 0.0F || space < 0.0F) {
                end += space;
            }
            currentX = end;
        }

        // The x values were changed in place, so the data and the chart must be notified before
        // invalidate redraws them.
        data.notifyDataChanged();
        chart.notifyDataSetChanged();


        chart.invalidate();
        chart.setPinchZoom(true);

    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargraph);

        FrameLayout adContainerView = findViewById(R.id.adView);

       AdManager.getInstance(this).loadBanner(this, adContainerView);



        // records is freshly created here, so the isEmpty check below always passes on creation.
        records = new ArrayList<>();
       chart = findViewById(R.id.UserBpGraph);

       // Only IndexOutOfBoundsException is caught; a NumberFormatException from drawBars or a
       // database error still propagates.
       try{

           database = openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", Context.MODE_PRIVATE, null);

           if(records.isEmpty()) {


               // loadRecords runs its query again for addAll, so the table is read twice; nothing
               // is drawn when the table is empty.
               if(!loadRecords().isEmpty()) {

                   records.addAll(loadRecords());

                   drawBars(11);

                   chart.animateY(2000);

               }
           }

       }catch (IndexOutOfBoundsException e){
       }


    }

    @Override
    public void onDestroy() {
        // The database opened in onCreate is closed here, after which loadRecords can no longer be
        // called.
        database.close();
        super.onDestroy();
    }

    /**
     * SELECT * maps columns by position: column 0 is read as an int id and columns 1 to 7 as
     * strings, in table order. An empty table gives an empty list because moveToFirst returns
     * false.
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
