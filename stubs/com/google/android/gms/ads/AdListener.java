package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, called when an ad loaded (onAdLoaded), when it closed
 * (onAdClosed) and when a load brought no ad (onAdFailedToLoad). Each does nothing until
 * overridden.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
