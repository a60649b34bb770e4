package com.brirodex.body.temperature;

import android.content.Context;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Stand-in for the ad network's native and banner ads: nothing loads, the containers stay empty
 * and the Lottie view stays as the placeholder.
 */
public class LottieAdManager {

    private static LottieAdManager instance;

    public static LottieAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new LottieAdManager();
        }
        return instance;
    }

    public void loadAd(Context context, FrameLayout container, LottieAnimationView placeholder) {
    }

    public void loadUnifiedAd(Context context, FrameLayout container) {
    }

    public void loadBanner(Context context, FrameLayout container) {
    }
}
