/*
 * Collects one reading and inserts it as a row of brandish_users in the app's private database:
 * name and age come from text fields, weight and body temperature from two seek bars. onCreate
 * opens the database and formats the current date and time once. It then sets default slider
 * values and wires listeners that keep the labels in step with the sliders and colour the
 * temperature slider by range. Finally it creates the table if missing. The save button classifies
 * the temperature into a stage, checks the inputs and writes the row. It then gives a toast, a
 * vibration and a progress dialog before posting MainDismissTask.
 */
package com.brirodex.body.temperature.activities;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.brirodex.body.temperature.R;
import com.xw.repo.BubbleSeekBar;

import com.brirodex.body.temperature.AdManager;
import app.ui.MainDismissTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    /**
     * Holds "null" until the first save, then the stage of the most recently saved temperature.
     */
    public String stage = "null";

    public EditText nameInput, ageInput;

    public Button saveButton;

    public TextView weightText, bodyTempText;

    public SQLiteDatabase database;

    /**
     * Formatted once in onCreate, so every row saved during one visit to this screen carries the
     * same date and time.
     */
    public String currentDate, currentTime;

    public BubbleSeekBar weightSeekBar, bodyTempSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nameInput = findViewById(R.id.UserName);
        ageInput = findViewById(R.id.UserAge);
        weightText = findViewById(R.id.weightValueTV);
        bodyTempText = findViewById(R.id.bodyValueTV);
        saveButton = findViewById(R.id.SaveBodyTempDetails);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        // A 12-hour clock with an AM/PM marker; a quarter past two in the afternoon becomes "2:15
        // PM".
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm a");
        Date time = new Date();

        currentDate = simpleDateFormat.format(date);
        currentTime = simpleTimeFormat.format(time);

        database = this.openOrCreateDatabase("BodyTemperatureApp_brandishApps_Db", MODE_PRIVATE, null);

        weightSeekBar = findViewById(R.id.UserWeight);
        bodyTempSeekBar = findViewById(R.id.UserBodyTemp);

        // Defaults of 75 for weight and 98 for temperature, mirrored in the text labels.
        weightSeekBar.setProgress(75);
        weightText.setText(String.valueOf(75));

        bodyTempSeekBar.setProgress(98);
        bodyTempText.setText(String.valueOf(98));



        weightSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                weightText.setText(String.valueOf(i));
            }
        });



        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);




        // Colours the track, thumb, bubble and label by band: up to 95 primary, 96–98 green,
        // 99–101 fever, 102–104 stage1, 105 and above stage2. These bands match the stage
        // thresholds used on save, so 100 shows the fever colour and is saved as "Fever".
        bodyTempSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

                int color;

                if (i <= 95) {


                    color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);

                } else if (i >= 96 && i <= 98) {


                    color = ContextCompat.getColor(getApplicationContext(), R.color.green);

                } else if (i >= 99 && i <= 101) {


                    color = ContextCompat.getColor(getApplicationContext(), R.color.fever);

                } else if (i >= 102 && i <= 104) {


                    color = ContextCompat.getColor(getApplicationContext(), R.color.stage1);

                } else if (i >= 105) {


                    color = ContextCompat.getColor(getApplicationContext(), R.color.stage2);

                } else {


                    color = ContextCompat.getColor(getApplicationContext(), R.color.white);

                }

                bodyTempText.setText(String.valueOf(i));

                bubbleSeekBar.setSecondTrackColor(color);
                bubbleSeekBar.setThumbColor(color);
                bubbleSeekBar.setBubbleColor(color);

                bodyTempText.setTextColor(color);

            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                String userName = nameInput.getText().toString();
                String userAge = ageInput.getText().toString();
                String userWeight = String.valueOf(weightSeekBar.getProgress());
                String userDate = currentDate;
                String userTime = currentTime;
                String userBodyTemp = String.valueOf(bodyTempSeekBar.getProgress());

                // The progress was just turned into a string and is parsed back to an int for the
                // threshold checks.
                int bodyTemperature = Integer.parseInt(userBodyTemp);



                // Each branch is reached only when the bound before it failed, giving the ranges
                // ≤95, 96–98, 99–101, 102–104 and ≥105. For example, 103 lands on "Hyperthermia".
                if (bodyTemperature <= 95) {

                        stage = "Hypothermia";

                } else if (bodyTemperature <= 98) {


                    stage = "Normal";

                } else if (bodyTemperature <= 101) {

                    stage = "Fever";

                } else if (bodyTemperature <= 104) {

                    stage = "Hyperthermia";

                } else  {

                    stage = "Hyperpyrexia";

                }






                // Weight comes from a slider and date and time were set in onCreate, so this check
                // in practice turns on whether name and age were typed.
                if (!userName.isEmpty() && !userAge.isEmpty() && !userWeight.isEmpty() &&  !userDate.isEmpty() && !userTime.isEmpty() ){


                    // Values are bound in column order and all are stored as text, including
                    // weight and temperature; id comes from AUTOINCREMENT.
                    database.execSQL("INSERT INTO brandish_users \n" +
                            "(name,age,weight,date,time,bodytemp,stage)\n" +
                            "VALUES \n" +
                            "(?,?,?,?,?,?,?);", new String[]{userName, userAge, userWeight,userDate,userTime,userBodyTemp,stage});


                    Toast.makeText(MainActivity.this, "Added Successfully", Toast.LENGTH_SHORT).show();


                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

                    // VibrationEffect exists from API 26 (O); older devices use the duration-only
                    // overload. Either way the vibration lasts 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(500);
                    }



                    // The dialog cannot be cancelled, so the user waits the 1.5 s until
                    // MainDismissTask runs with this activity.
                    progressDialog.show();
                    new Handler().postDelayed(new MainDismissTask(MainActivity.this), 1500);

                }else {

                    Toast.makeText(getApplicationContext(), "Please Once Check the All details", Toast.LENGTH_LONG).show();

                }

            }
        });



       // IF NOT EXISTS makes this a no-op after the first launch. LineGraphActivity and
       // RecordsActivity read columns by index 0–7 and rely on this column order. Clicks arrive
       // only after onCreate returns, so the table exists before the first insert.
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


        FrameLayout adContainer = findViewById(R.id.adView);
        AdManager.getInstance(this).loadBanner(this,adContainer);


    }

    @Override
    public void onDestroy() {
        database.close();
        super.onDestroy();
    }






    /**
     * The toolbar's up arrow acts like the back key; other items get the default handling.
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
