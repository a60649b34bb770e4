/*
 * Takes height and weight from two seek bars in metric or imperial units, converts them to meters
 * and kilograms, and stores a BMI rounded to one decimal in the bmi field. The seek bar listeners
 * and the radio group handler keep weight, height and isMetric in step with the screen.
 * calculateBmi reads those fields, calls computeBmi, shows progressDialog and posts a
 * BmiDismissTask for this activity 2000 ms later.
 */
package com.brirodex.body.temperature.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brirodex.body.temperature.R;
import com.xw.repo.BubbleSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.AdManager;

import app.ui.BmiDismissTask;

public class BmiActivity extends AppCompatActivity {

    public BubbleSeekBar weightSeekBar, heightSeekBar;
    public ProgressDialog progressDialog;
    /**
     * weight and height hold raw seek bar values in the current unit, and they are reset whenever
     * the unit changes.
     */
    public double weight, height, bmi;
    public boolean isMetric = true;
    public TextView heightLabel, weightLabel;


    public void calculateBmi(View v) {


        double heightInMeters, weightInKg;


        // Metric example: 170 cm gives 1.7 m and 60 kg, so BMI is 60 / 2.89 = 20.76, rounded to
        // 20.8. Imperial example: 70 in gives 1.778 m and 120 lb gives 54.43 kg, so BMI is 17.2.
        if (isMetric) {
            heightInMeters = height * 0.01;
            weightInKg = weight;
        } else {
            heightInMeters = height * 0.0254;
            weightInKg = weight * 0.453592;
        }

        computeBmi(heightInMeters, weightInKg);

        // The dialog was made non-cancelable in onCreate, so the user cannot dismiss it; it stays
        // until code closes it.
        progressDialog.show();


        new Handler().postDelayed(new BmiDismissTask(BmiActivity.this), 2000);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);





        FrameLayout adContainerView = findViewById(R.id.adView);


      AdManager.getInstance(this).loadBanner(this, adContainerView);


        heightLabel = findViewById(R.id.selectHeightTV);
        weightLabel = findViewById(R.id.selectWeightTV);

        RadioGroup radioGroup = findViewById(R.id.radioGroup1);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        weightSeekBar = findViewById(R.id.UserWeight);
        heightSeekBar = findViewById(R.id.UserBodyTemp);

        RadioButton btnMetric = findViewById(R.id.btn_metric);
        RadioButton btnImperial = findViewById(R.id.btn_imperial);


        // The fields are assigned directly as well, so calculateBmi has values even before any
        // listener fires.
        weightSeekBar.setProgress(60);
        heightSeekBar.setProgress(170);
        weight = 60;
        height = 170;

        weightSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // Only the integer progress i is stored; the float value v is ignored.
                weight = i;
            }
        });

        heightSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

                height = i;
            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                switch (checkedId) {

                    case R.id.btn_metric:

                        // Both unit branches reset the seek bars and fields to unit-specific
                        // defaults and then show an interstitial, so every switch of unit shows an
                        // ad.
                        isMetric = true;

                        heightLabel.setText("Select Your Height(CM)");
                        weightLabel.setText("Select Your Weight(KG)");

                        weightSeekBar.setProgress(60);      // 60Kg should be default weight
                        heightSeekBar.setProgress(170);     //170cm should be default height
                        weight = 60;
                        height = 170;

                        AdManager.getInstance(BmiActivity.this).showInterstitial();

                        break;

                    case R.id.btn_imperial:
                        isMetric = false;
                        heightLabel.setText("Select Your Height(inch)");
                        weightLabel.setText("Select Your Weight(pounds)");

                        weightSeekBar.setProgress(120);
                        heightSeekBar.setProgress(70);
                        weight = 120;
                        height = 70;

                        AdManager.getInstance(BmiActivity.this).showInterstitial();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * A height of zero makes the quotient infinite, and Math.round clamps it to Long.MAX_VALUE;
     * zero height with zero weight gives NaN, which rounds to 0.
     */
    public void computeBmi(double heightInMeters, double weightInKgs) {
        // rounded to one decimal place
        bmi = Math.round(weightInKgs / Math.pow(heightInMeters, 2) * 10) / 10.0;
    }


}
