/*
 * When run, closes the main activity's progress dialog. It then asks the ad manager for an
 * interstitial and passes it a navigator that opens the records screen afterwards.
 */
package app.ui;

import com.brirodex.body.temperature.activities.MainActivity;

import com.brirodex.body.temperature.AdManager;

public final class MainDismissTask implements Runnable {

    public final MainActivity activity;

    public MainDismissTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressDialog.dismiss();
        AdManager.getInstance(activity).showInterstitialThen(new RecordsNavigator(activity));
    }
}
