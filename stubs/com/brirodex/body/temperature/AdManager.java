package com.brirodex.body.temperature;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network: no ad ever loads. Banner containers stay empty, and
 * showInterstitialThen reports onAdFailed at once, so the caller goes on to its screen.
 */
public class AdManager {

    private static AdManager instance;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAds() {
    }

    public void loadBanner(Context context, FrameLayout container) {
    }

    public void showInterstitial() {
    }

    public void showInterstitialThen(ActionCallback callback) {
        callback.onAdFailed();
    }

    public void showAd() {
    }

    public void refreshAd() {
    }
}
