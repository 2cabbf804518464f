/*
 * Opens the thumbnail grid and finishes MainActivity, which is why GridActivity's back handler
 * starts MainActivity again instead of returning to it.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Intent;
import android.view.View;

class StartButtonListener implements View.OnClickListener {
    final MainActivity mainActivity;

    StartButtonListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent gridIntent = new Intent(mainActivity.getApplicationContext(), GridActivity.class);
        mainActivity.startActivity(gridIntent);
        mainActivity.finish();
    }
}
