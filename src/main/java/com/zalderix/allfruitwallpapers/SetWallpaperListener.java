/*
 * Sets the device wallpaper to the image on the pager's current page: it decodes the raw resource
 * to a full-size Bitmap, hands it to WallpaperManager, and reports success or an IOException in a
 * toast.
 */
package com.zalderix.allfruitwallpapers;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class SetWallpaperListener implements View.OnClickListener {
    final FullscreenActivity activity;
    private final ViewPager pager;

    SetWallpaperListener(FullscreenActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        WallpaperManager wpm = WallpaperManager.getInstance(activity.getApplicationContext());
        try {
            // onClick runs on the UI thread, so both the decode and setBitmap block the screen
            // until they finish.
            wpm.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.galleryImages[pager.getCurrentItem()]));
            Toast.makeText(activity, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
        }
    }
}
