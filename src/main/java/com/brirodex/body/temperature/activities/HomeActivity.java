/*
 * The main menu: seven cards, each opening a feature screen after an interstitial, with back
 * needing two presses to leave. Each card calls AdManager.showInterstitialThen and starts its
 * target from onAdClosed or onAdFailed, so the target opens whether or not an ad appears;
 * onAdShown does nothing. backPressedOnce is shared between onBackPressed and a HomeResetTask that
 * receives this activity and runs 2000 ms after the first press.
 */
package com.brirodex.body.temperature.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.brirodex.body.temperature.R;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.ActionCallback;
import com.brirodex.body.temperature.AdManager;

import app.ui.HomeResetTask;

public class HomeActivity extends AppCompatActivity {

    public CardView enterValuesCard, graphsCard, recordsCard, bmiCard, roomTempCard, faqCard,moreAppsCard;


    /**
     * Nothing in this class sets the flag back to false; after the first press it stays true until
     * other code resets it.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {

        // A second press while the flag is still set forwards to the back dispatcher and leaves
        // the screen.
        if (backPressedOnce) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Tab again to exit", Toast.LENGTH_SHORT).show();

        // The task is posted on a new Handler with a 2000 ms delay, and it gets this activity so
        // it can act on the flag.
        new Handler().postDelayed(new HomeResetTask(HomeActivity.this), 2000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        FrameLayout adContainerView = findViewById(R.id.adView);


        AdManager.getInstance(HomeActivity.this).loadBanner(HomeActivity.this, adContainerView);



        enterValuesCard = findViewById(R.id.enter_values);
        bmiCard = findViewById(R.id.bmi);
        roomTempCard = findViewById(R.id.roomTempBtn);
        recordsCard = findViewById(R.id.BodyTempRecords);
        graphsCard = findViewById(R.id.graphs);
        moreAppsCard = findViewById(R.id.MoreApps);
        faqCard = findViewById(R.id.diabetiesFAQ);

        enterValuesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The enter-values card leads to GenderActivity, which in turn goes on to
                // MainActivity.
                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(HomeActivity.this, GenderActivity.class));


                    }

                    @Override
                    public void onAdFailed() {


                        startActivity(new Intent(HomeActivity.this, GenderActivity.class));

                    }

                    @Override
                    public void onAdShown() {

                    }
                });



            }
        });


        faqCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        // The FAQ card passes the extras folder "English" and ask false; both
                        // callbacks build the same Intent.
                        Intent intent = new Intent(HomeActivity.this, QuestionsActivity.class);
                        intent.putExtra("folder", "English");
                        intent.putExtra("ask", false);
                        startActivity(intent);


                    }

                    @Override
                    public void onAdFailed() {

                        Intent intent = new Intent(HomeActivity.this, QuestionsActivity.class);
                        intent.putExtra("folder", "English");
                        intent.putExtra("ask", false);
                        startActivity(intent);

                    }

                    @Override
                    public void onAdShown() {

                    }
                });



            }
        });


        bmiCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        // The BMI card opens BmiActivity whether the ad closes or fails.
                        startActivity(new Intent(HomeActivity.this, BmiActivity.class));

                    }

                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(HomeActivity.this, BmiActivity.class));


                    }

                    @Override
                    public void onAdShown() {

                    }
                });

            }
        });

        recordsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        // The records card opens RecordsActivity after the ad outcome.
                        startActivity(new Intent(HomeActivity.this, RecordsActivity.class));

                    }

                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(HomeActivity.this, RecordsActivity.class));


                    }

                    @Override
                    public void onAdShown() {

                    }
                });

            }
        });

        graphsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        // Only the graphs card sets a custom slide transition, applied right after
                        // startActivity in both callbacks.
                        startActivity(new Intent(HomeActivity.this, GraphsActivity.class));
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);


                    }

                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(HomeActivity.this, GraphsActivity.class));
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);


                    }

                    @Override
                    public void onAdShown() {

                    }
                });

            }
        });


        moreAppsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        // The more-apps card opens MoreAppsActivity after either ad outcome.
                        startActivity(new Intent(HomeActivity.this, MoreAppsActivity.class));

                    }

                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(HomeActivity.this, MoreAppsActivity.class));


                    }

                    @Override
                    public void onAdShown() {

                    }
                });


            }
        });

        roomTempCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HomeActivity.this).showInterstitialThen(new ActionCallback() {


                    @Override
                    public void onAdClosed() {

                        // The room temperature card opens RoomActivity after either ad outcome.
                        startActivity(new Intent(HomeActivity.this, RoomActivity.class));

                    }

                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(HomeActivity.this, RoomActivity.class));


                    }

                    @Override
                    public void onAdShown() {

                    }
                });


            }
        });
    }

}
