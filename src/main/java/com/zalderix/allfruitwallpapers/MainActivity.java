/*
 * Home screen with a banner ad and three buttons: start opens the grid, share sends a store link
 * to the app, and rate is handed to RateButtonListener.
 */
package com.zalderix.allfruitwallpapers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    Button startButton;
    Button shareButton;
    Button rateButton;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {

        // finishAffinity also closes the activities below this one in the task, so back from the
        // home screen leaves the app entirely; it needs API 16, hence the TargetApi annotation.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        rateButton = (Button)findViewById(R.id.rate);
        startButton = (Button)findViewById(R.id.start);
        shareButton = (Button)findViewById(R.id.share);

        AdView adViewBanner = (AdView) this.findViewById(R.id.adView);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest_banner);

        rateButton.setOnClickListener(new RateButtonListener(this));
        startButton.setOnClickListener(new StartButtonListener(this));
        shareButton.setOnClickListener(new ShareAppListener(this));

    }
}
