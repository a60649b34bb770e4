/*
 * Shows a full-screen splash that makes sure the local SQLite users table exists. It starts
 * loading a unified ad into its layout, along with the other ads, and after five seconds opens
 * HomeActivity and finishes itself. The database is opened, given its table and closed within
 * onCreate, so no connection outlives that method.
 */
package com.brirodex.body.temperature.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brirodex.body.temperature.R;

import com.brirodex.body.temperature.AdManager;
import com.brirodex.body.temperature.LottieAdManager;

//Splash screen
public class SplashActivity extends Activity {

    //Local Database SQLITE
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        //create table for the new user
        database = this.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", MODE_PRIVATE, null);
        // Table creation and the unified ad load share one try block, so an exception from either
        // is only printed, and a failing statement also skips the ad load.
        try
        {
            //Creating SQLITE table brandish_users
            database.execSQL("CREATE TABLE IF NOT EXISTS brandish_users (\n" +
                    "    id INTEGER NOT NULL CONSTRAINT users_brandishapps PRIMARY KEY AUTOINCREMENT,\n" +
                    "    name varchar(200) NOT NULL,\n" +
                    "    age varchar(200) NOT NULL,\n" +
                    "    weight varchar(200) NOT NULL,\n" +
                    "    date varchar(200) NOT NULL,\n" +
                    "    time varchar(200) NOT NULL,\n" +
                    "    bodytemp varchar(200) NOT NULL,\n" +
                    "    stage varchar(200) NOT NULL\n" +
                    ");");

            //Unified Ad Layout
            FrameLayout layout = findViewById(R.id.unfiedAdd);
            LottieAdManager.getInstance(this).loadUnifiedAd(this,layout);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Closed outside the try, so the handle is released even when the statement or the ad load
        // throws.
        database.close();

        //Loading Ads
        AdManager.getInstance(this).loadAds();

        //Home activity on Delay
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                //Loading Home Activity
                Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                // Runs on the main thread 5000 ms after onCreate; finishing afterwards keeps back
                // from returning to the splash.
                startActivity(i);

                // close this activity
                finish();
            }
        }, 5000);
    }
}
