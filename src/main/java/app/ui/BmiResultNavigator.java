/*
 * Ad callback that opens the result screen with a slide animation, whether the interstitial is
 * closed or fails to show. Because nothing happens on onAdShown, navigation waits until the ad
 * ends or fails.
 */
package app.ui;

import android.content.Intent;

import com.brirodex.body.temperature.activities.BmiActivity;
import com.brirodex.body.temperature.activities.ResultActivity;

import com.brirodex.body.temperature.ActionCallback;

public class BmiResultNavigator implements ActionCallback {
    public final BmiActivity activity;

    public BmiResultNavigator(BmiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, ResultActivity.class);
        // activity.bmi is read when the callback fires, not when the navigator was created, so the
        // latest value is passed under the key "bmi".
        intent.putExtra("bmi", activity.bmi);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onAdFailed() {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("bmi", activity.bmi);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onAdShown() {

    }
}
