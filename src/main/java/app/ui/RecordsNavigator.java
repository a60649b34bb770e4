/*
 * Ad callback that opens the records screen with a slide animation and finishes the main activity,
 * whether the interstitial is closed or fails to show. onAdShown does nothing, so navigation waits
 * until the ad ends.
 */
package app.ui;

import android.content.Intent;

import com.brirodex.body.temperature.activities.MainActivity;
import com.brirodex.body.temperature.activities.RecordsActivity;

import com.brirodex.body.temperature.ActionCallback;

public class RecordsNavigator implements ActionCallback {

    public final MainActivity activity;

    public RecordsNavigator(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, RecordsActivity.class));
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Finishing after startActivity removes the main activity from the back stack, so pressing
        // back on the records screen does not return to it.
        activity.finish();
    }

    @Override
    public void onAdFailed() {
        activity.startActivity(new Intent(activity, RecordsActivity.class));
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        activity.finish();
    }

    @Override
    public void onAdShown() {

    }
}
