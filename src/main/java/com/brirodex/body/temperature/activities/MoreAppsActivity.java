/*
 * A menu screen with three rows: one opens PrivacyPolicyActivity, one shares an invitation text
 * with a store link through the system chooser, and one opens a developer page in whichever app
 * handles web links. A banner is first loaded into the adView container through LottieAdManager.
 */
package com.brirodex.body.temperature.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.R;

import com.brirodex.body.temperature.LottieAdManager;

public class MoreAppsActivity extends AppCompatActivity {

    public LinearLayout privacyPolicyButton, inviteFriendsButton,moreAppsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);


        // Ad failures are caught and printed, so the buttons below still get their listeners when
        // the banner cannot load.
        try {
            FrameLayout adContainer = findViewById(R.id.adView);
            LottieAdManager.getInstance(this).loadBanner(this,adContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }


        privacyPolicyButton = findViewById(R.id.privacy_policy);
        inviteFriendsButton = findViewById(R.id.invite_friends);
        moreAppsButton = findViewById(R.id.more_apps);

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent privacyPolicyIntent = new Intent(MoreAppsActivity.this, PrivacyPolicyActivity.class);
                startActivity(privacyPolicyIntent);

            }
        });




        inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plain-text share whose subject is the app name and whose text ends with a store
                // link built from getPackageName(). The chooser asks for the target app every
                // time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String text = "\nManage your Body Temperature, weight at once by “Body Temperature App”!\nUsing Body Temperature App you are able to receive the analyzed report of your Body Temperature, weight at anytime and anywhere on your finger tips.\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, "Select"));
            }
        });


        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An ACTION_VIEW on an https URI is handled by whichever browser or store app
                // claims it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(intent);
            }
        });


    }
}
