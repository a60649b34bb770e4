/*
 * Plots every saved reading as a line chart, with body temperature and weight drawn side by side
 * in the order the rows come back from the database. onCreate styles the chart and opens the same
 * private database file that MainActivity writes to. It then reads the brandish_users rows through
 * loadRecords into records, and setChartData turns those records into two data sets for the chart.
 * When the table holds no rows, the chart gets no data.
 */
package com.brirodex.body.temperature.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brirodex.body.temperature.R;

import com.brirodex.body.temperature.AdManager;
import app.model.user.UserRecord;

import java.util.ArrayList;
import java.util.List;

public class LineGraphActivity extends AppCompatActivity {


    public LineChart mChart;
    public SQLiteDatabase database;

    /**
     * Filled once in onCreate and read by setChartData, which plots one point per element.
     */
    public List<UserRecord> records;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_graph);

        FrameLayout adContainer = findViewById(R.id.adView);
        AdManager.getInstance(this).loadBanner(this,adContainer);

        mChart =  findViewById(R.id.graph);

        mChart.setDrawGridBackground(false);




        // no description text
        mChart.getDescription().setEnabled(false);

        mChart.setDrawBorders(false);

        // The left axis is hidden, so values are labelled only on the right axis, which has no
        // grid lines or axis line, like the X axis.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);


        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setPinchZoom(false);


        records = new ArrayList<>();

        try {
            database = this.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", MODE_PRIVATE, null);

            // The chart is filled only when the table has rows, and it is animated along the X
            // axis for one second.
            if (records.isEmpty() && !loadRecords().isEmpty()) {
                records.addAll(loadRecords());
                setChartData(records.size());
                mChart.animateX(1000);
            }


        } catch (IndexOutOfBoundsException e) {

        }


    }

    @Override
    public void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /**
     * Each record gives one Entry per series, with x as its position in the list and y as its
     * stored string parsed as an int. For example, temperatures "98" and "101" give (0,98) and
     * (1,101). Because onCreate passes records.size() as count, every record is plotted. Values
     * must be integer strings, which holds for rows saved from seek bar progress.
     */
    public final void setChartData(int count) {

        ArrayList<Entry> yVals1 = new ArrayList<>();
        int index = 0;
        for (UserRecord record : records){
            if (index > count) break;

            Entry data = new Entry(index, Integer.parseInt(record.bodyTemp));
            yVals1.add(data);

            index++;
        }


        ArrayList<Entry> yVals2 = new ArrayList<>();


        index = 0;
        for (UserRecord record : records){
            if (index > count) break;

            Entry data = new Entry(index, Integer.parseInt(record.weight));
            yVals2.add(data);
            index++;
        }



        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet set1 = new LineDataSet(yVals1, "Body Temperature");
        set1.setColor(getResources().getColor(R.color.green));


        dataSets.add(set1);

        // Weight is blue and dashed (15 px dash, 10 px gap, no phase), which keeps it apart from
        // the solid green temperature line.
        LineDataSet set2 = new LineDataSet(yVals2, "Weight");
        set2.setColor(getResources().getColor(R.color.blue));

        dataSets.add(set2);






        set2.enableDashedLine(15f, 10f, 0f);



        set1.setLineWidth(2f);
        set1.setCircleRadius(2f);

        set2.setLineWidth(2f);
        set2.setCircleRadius(2f);



        // Both sets go into one LineData and are drawn against the same Y scale.
        LineData data = new LineData(set1, set2);

        mChart.setData(data);

        set1.setCircleColor(getResources().getColor(R.color.green));
        set2.setCircleColor(getResources().getColor(R.color.blue));

    }



    /**
     * Reports only the up (home) item as handled, takes no action for it, and does not pass other
     * items to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        return item.getItemId() == android.R.id.home;
    }



    /**
     * Columns are read by position, so the constructor arguments follow the table layout created
     * in MainActivity: id, name, age, weight, date, time, bodytemp, stage. Returns an empty list
     * when the table has no rows.
     */
    public List<UserRecord> loadRecords() {

        Cursor cursor = database.rawQuery("SELECT * FROM brandish_users", null);

        List<UserRecord> records = new ArrayList<>();

        if ( cursor.moveToFirst()) {
            do {
                records.add(new UserRecord(
                        cursor.getInt(0),cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7))
                );
            }while ( cursor.moveToNext());
        }
        cursor.close();
        return records;
    }



}
