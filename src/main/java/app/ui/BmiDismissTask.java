/*
 * When run, closes the BMI activity's progress dialog. It then asks the ad manager to show an
 * interstitial and passes it a navigator that opens the result screen afterwards.
 */
package app.ui;

import com.brirodex.body.temperature.activities.BmiActivity;

import com.brirodex.body.temperature.AdManager;

public final class BmiDismissTask implements Runnable {

    public final BmiActivity activity;

    public BmiDismissTask(BmiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressDialog.dismiss();
        AdManager.getInstance(activity).showInterstitialThen(new BmiResultNavigator(activity));
    }
}
