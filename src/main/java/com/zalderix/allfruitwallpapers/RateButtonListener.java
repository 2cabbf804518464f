/*
 * On click, appends the activity's package name to the store's details address and starts a view
 * intent for it, so any app that handles such web links can show the listing.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page.
 */
class RateButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;

    RateButtonListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        String storeLink = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
    }
}
