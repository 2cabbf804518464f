package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: a() an ad loaded, c() the ad closed, and
 * onAdFailedToLoad a load that brought no ad. Each does nothing until overridden.
 */
public class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
