/*
 * Lists every saved reading, newest first, from the brandish_users table that MainActivity
 * creates. onCreate loads the rows into records and wraps them in a HistoryAdapter, which also
 * receives the open database. It then either attaches the adapter to the list or shows the no-data
 * view when there are no rows. Any exception while reading, such as the table not existing yet, is
 * printed and shown as a toast.
 */
package com.brirodex.body.temperature.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.R;

import com.brirodex.body.temperature.AdManager;
import app.ui.history.HistoryAdapter;
import app.model.user.UserRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends AppCompatActivity {

    public ListView recordsList;


    public SQLiteDatabase database;
    public LinearLayout noDataView;
    public HistoryAdapter adapter;
    public List<UserRecord> records;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);


        FrameLayout adContainer = findViewById(R.id.adView);
        AdManager.getInstance(this).loadBanner(this,adContainer);


        recordsList = findViewById(R.id.listViewEmployees);
        noDataView = findViewById(R.id.no_data);
        records = new ArrayList<>();

        database = this.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", MODE_PRIVATE, null);


        try {

            // Ordering by id descending puts the most recent insert first; columns are read by
            // position in the layout defined in MainActivity.
            Cursor cursor = database.rawQuery("SELECT * FROM brandish_users order by id desc " , null);

            if (cursor.moveToFirst()) {
                do {
                    records.add(new UserRecord(
                            cursor.getInt(0),cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7))
                    );
                } while (cursor.moveToNext());
            }
            cursor.close();

            adapter = new HistoryAdapter(this, R.layout.row_temp_diary, records, database);

            // With no rows the adapter is never attached, so the list stays blank behind the
            // visible no-data view.
            if (adapter.isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
            }

            else {
                recordsList.setAdapter(adapter);
                noDataView.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(RecordsActivity.this, ""+e, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        // Closes the handle that was also given to HistoryAdapter.
        database.close();
        super.onDestroy();
    }




    /**
     * The up arrow acts like the back key; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@androidx.annotation.NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed(); // close this activity and return to the previous activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
