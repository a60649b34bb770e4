/*
 * A menu that opens the line chart or the bar chart screen, each behind an interstitial ad. Each
 * button asks AdManager to show an interstitial and starts its activity from onAdClosed or
 * onAdFailed, so the target opens whether or not an ad appears. onAdShown does nothing, so when an
 * ad shows, navigation waits until it is closed.
 */
package com.brirodex.body.temperature.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brirodex.body.temperature.R;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.ActionCallback;
import com.brirodex.body.temperature.AdManager;
import com.brirodex.body.temperature.LottieAdManager;

public class GraphsActivity extends AppCompatActivity {

    public Button lineGraphButton, barGraphButton;


    /**
     * The up button is routed to the back dispatcher, the same as a back press.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphs);

        LottieAnimationView animationView = findViewById(R.id.animationView);



        // Ad loading errors are printed and swallowed, so the buttons below are still set up.
        try{
            FrameLayout adContainerView = findViewById(R.id.adView);

            LottieAdManager.getInstance(this).loadAd(this, adContainerView, animationView);
        }catch (Exception e){
            e.printStackTrace();
        }


        barGraphButton = findViewById(R.id.BarGraph);
        lineGraphButton = findViewById(R.id.LineGraph);


        lineGraphButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both outcome callbacks start LineGraphActivity with the application context, so
                // navigation does not depend on the ad.
                AdManager.getInstance(GraphsActivity.this).showInterstitialThen(new ActionCallback() {
                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(getApplicationContext(), LineGraphActivity.class));

                    }

                    @Override
                    public void onAdFailed() {


                        startActivity(new Intent(getApplicationContext(), LineGraphActivity.class));

                    }

                    @Override
                    public void onAdShown() {

                    }
                });

            }
        });

        barGraphButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern for the bar chart: a closed ad or a failed ad both lead to
                // BargraphActivity.
                AdManager.getInstance(GraphsActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(getApplicationContext(), BargraphActivity.class));


                    }

                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(getApplicationContext(), BargraphActivity.class));


                    }

                    @Override
                    public void onAdShown() {

                    }
                });



            }
        });



        

    }
}
