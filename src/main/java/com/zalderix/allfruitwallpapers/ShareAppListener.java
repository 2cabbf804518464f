/*
 * Opens the system chooser to share a Play Store link to this app, built by appending the package
 * name to the store's details address, with a fixed subject line.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Intent;
import android.view.View;

class ShareAppListener implements View.OnClickListener {
    final MainActivity mainActivity;

    ShareAppListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String shareMessage = "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Our APP");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        // createChooser shows the app picker every time instead of reusing a default handler.
        mainActivity.startActivity(Intent.createChooser(shareIntent, "Share AppLink Using..."));
    }
}
