/*
 * Runnable that clears the home activity's backPressedOnce flag whenever it runs, setting it to
 * false whatever it held before.
 */
package app.ui;

import com.brirodex.body.temperature.activities.HomeActivity;

public final class HomeResetTask implements Runnable {
    public final HomeActivity activity;

    public HomeResetTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
