/*
 * Handles the splash screen's interstitial ad events. A loaded ad is shown at once. Closing the
 * ad, or a load failure, hides the progress views and leads to MainActivity, finishing the splash.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded() {
        splash.showInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        splash.progressBar.setVisibility(View.GONE);
        splash.progressLayout.setVisibility(View.GONE);
        // On a load failure DelayedLaunchThread waits three seconds, then calls startActivity and
        // finish from its background thread.
        DelayedLaunchThread delayedLaunchThread = new DelayedLaunchThread(this);
        delayedLaunchThread.start();
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        splash.progressBar.setVisibility(View.GONE);
        splash.progressLayout.setVisibility(View.GONE);
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
        super.onAdClosed();
    }
}
