/*
 * Groups the three no-argument hooks that report an interstitial's outcome.
 */
package com.brirodex.body.temperature;

/**
 * Told what became of an interstitial: closed, failed to show, or shown.
 */
public interface ActionCallback {
    void onAdClosed();

    void onAdFailed();

    void onAdShown();
}
