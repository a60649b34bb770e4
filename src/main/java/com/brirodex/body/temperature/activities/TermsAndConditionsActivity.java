/*
 * Gates entry to the app on accepting the terms. On first use the user must tick the checkbox and
 * press accept, which opens SplashActivity and stores a true flag in shared preferences. Once that
 * flag is set, this screen forwards straight to SplashActivity and finishes. It also creates the
 * same users table as the splash screen, and back ends the whole process.
 */
package com.brirodex.body.temperature.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Process;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirodex.body.temperature.R;

import app.storage.prefs.PreferenceHelper;

public class TermsAndConditionsActivity extends Activity {

    public CheckBox privacyCheckBox;
    public TextView linkView;
    public Button acceptButton;
    public PreferenceHelper termsPrefs;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_terms_and_conditions);

        //handling shared preference
        termsPrefs = new PreferenceHelper(this);

        privacyCheckBox = findViewById(R.id.checkBox);
        linkView = findViewById(R.id.textLink);
        acceptButton = findViewById(R.id.accept);


        linkView.setClickable(true);
        linkView.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the link text opens the in-app privacy policy screen.
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TermsAndConditionsActivity.this, PrivacyPolicyActivity.class);
                startActivity(i);
            }
        });

        //create Db if Not Available
        database = this.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", MODE_PRIVATE, null);
        // Same schema as in SplashActivity, so whichever screen runs first creates the table and
        // CREATE TABLE IF NOT EXISTS makes the other a no-op.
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
        database.close();


        //if terms and conditions are not accepted
        if (!termsPrefs.preferences.getBoolean(termsPrefs.context.getString(R.string.pref_splash_status), false)) {
            // The listener is attached only while the flag is false; on the accepted path the
            // button gets no handler because the activity finishes at once.
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (privacyCheckBox.isChecked()) {
                        Intent intent = new Intent(TermsAndConditionsActivity.this, SplashActivity.class);
                        startActivity(intent);
                        // apply writes the flag in the background, and on later launches the read
                        // above sees true and skips this screen.
                        SharedPreferences.Editor editor = termsPrefs.preferences.edit();
                        editor.putBoolean(termsPrefs.context.getString(R.string.pref_splash_status), true);
                        editor.apply();
                    } else {
                        // With the box unticked nothing is started or saved, and the error is
                        // shown on the checkbox.
                        privacyCheckBox.setError("Please Check the privacy policy and terms and conditions");
                    }
                }
            });
        }else {
            // Finished here, so back from the next screens does not return to this one.
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to any earlier screen: the task goes to the background and the
        // process is killed, so the app ends outright.
        moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
