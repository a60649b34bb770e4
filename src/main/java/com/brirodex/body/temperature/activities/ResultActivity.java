/*
 * Displays the BMI value carried in the launching intent in a single text view.
 */
package com.brirodex.body.temperature.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.R;

/**
 * Shows the BMI that BmiActivity passes as the "bmi" extra.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        TextView bmiView = findViewById(R.id.bmiValue);
        // A missing extra falls back to 0 and prints as 0.0, because String.valueOf on a double
        // always shows a decimal part.
        bmiView.setText(String.valueOf(getIntent().getDoubleExtra("bmi", 0)));
    }
}
