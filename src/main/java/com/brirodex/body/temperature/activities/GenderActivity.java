/*
 * Asks for a gender, shows an ad with an animation, and moves on to MainActivity only after a
 * choice is made. The radio group listener writes gender, and the save button checks that it is
 * non-empty before starting MainActivity and finishing this activity, so back from MainActivity
 * does not return here.
 */
package com.brirodex.body.temperature.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.brirodex.body.temperature.R;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.LottieAdManager;

public class GenderActivity extends AppCompatActivity {

    public RadioGroup genderGroup;
    public Button saveButton;
    /**
     * An empty string means nothing is selected yet; the save click tests for exactly this.
     */
    public String gender = "";


    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);


        LottieAnimationView animationView = findViewById(R.id.animationView);

        // Failures while loading the ad are printed and ignored, so the screen still opens.
        try{
            FrameLayout adContainerView = findViewById(R.id.adView);

            LottieAdManager.getInstance(GenderActivity.this).loadAd(GenderActivity.this, adContainerView, animationView);
        }catch (Exception e){
            e.printStackTrace();
        }



        genderGroup = findViewById(R.id.SelectGender);
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Because default is listed first, any checked id other than Female (including a
                // cleared group's -1) sets "Male".
                switch (checkedId) {

                    default: {

                        gender = "Male";
                        break;
                    }

                    case R.id.Female: {

                        gender = "Female";
                        break;

                    }

                }
            }
        });


        saveButton = findViewById(R.id.SavePersonalDetails);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(gender.equals("")){

                    Toast.makeText(getApplicationContext(),"Please select gender",Toast.LENGTH_SHORT).show();

                }else {

                    startActivity(new Intent(getApplicationContext(), MainActivity.class));

                    finish();

                }

            }
        });




    }
}
