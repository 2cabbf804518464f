package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's full-screen ad. There is no ad server here, so every load reports
 * no fill to the listener, posted to the main looper as the service does, and no ad is ever ready.
 */
public class InterstitialAd {
    /** The ad service's error code for a load that found no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real ad, loading here needs no ad unit id set first.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }

    /** Whether a loaded ad is ready to show: never, without an ad server. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void show() {
    }
}
