/*
 * Finishes the full-screen viewer once its interstitial ad is dismissed, completing the back press
 * that showed the ad.
 */
package com.zalderix.allfruitwallpapers;

import com.google.android.gms.ads.AdListener;

class FullscreenAdListener extends AdListener {
    final FullscreenActivity activity;

    FullscreenAdListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
