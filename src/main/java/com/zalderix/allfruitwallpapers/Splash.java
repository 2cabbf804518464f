/*
 * Splash screen that shows a tinted progress spinner while an interstitial ad loads.
 * SplashAdListener decides what happens next: once the ad loads it calls showInterstitial. When
 * the ad is closed, or when it fails to load, it moves on to MainActivity, and in the failure case
 * it waits three seconds first.
 */
package com.zalderix.allfruitwallpapers;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
    ProgressBar progressBar;
    RelativeLayout progressLayout;
    AdRequest adRequest;
    private InterstitialAd interstitialAd;

    /**
     * Back is ignored so the splash cannot be left before SplashAdListener launches MainActivity.
     */
    @Override
    public void onBackPressed() {
        // Do nothing here
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.progressLayout = (RelativeLayout) findViewById(R.id.rell);
        // SRC_IN recolours the spinner with background_material_dark while keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.background_material_dark),
                android.graphics.PorterDuff.Mode.SRC_IN);
        adRequest = new AdRequest.Builder().build();
        progressBar.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
