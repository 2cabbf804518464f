/*
 * Each test builds a fresh GridActivity and checks its sixty cells, the first cell's image once
 * Picasso has loaded it, the position a tap passes to FullscreenActivity, the storage permission
 * request and back. The Picasso singleton is cleared after each test.
 */
package com.zalderix.allfruitwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The wallpaper grid: its cells, its permission request, opening a wallpaper and back.
 */
@RunWith(RobolectricTestRunner.class)
public class GridTest {
    private GridActivity grid;
    private GridView gridView;

    @Before
    public void openGrid() {
        grid = Robolectric.buildActivity(GridActivity.class).setup().get();
        gridView = grid.findViewById(R.id.gridView1);
    }

    @After
    public void forgetPicasso() {
        // Clearing Picasso's static instance lets the next test build one for its own application.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    @Test
    public void gridShowsSixtyCellsAndLoadsTheirImages() throws Exception {
        assertEquals(60, gridView.getAdapter().getCount());
        ImageView firstCell = (ImageView) gridView.getChildAt(0);
        // The corner pixel of gallery1 gives the colour that the first cell should show.
        int galleryColor = BitmapFactory.decodeResource(grid.getResources(), R.raw.gallery1).getPixel(0, 0);
        // Up to 40 rounds, stopping once the colours match: each round moves the main looper 250
        // ms ahead in fake time and sleeps 50 ms of real time so Picasso's background loading can
        // finish, about two seconds of real time at most.
        for (int step = 0; step < 40 && centerColor(firstCell.getDrawable()) != galleryColor; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        assertEquals(galleryColor, centerColor(firstCell.getDrawable()));
    }

    private static int centerColor(Drawable drawable) {
        // The cell's drawable must be a BitmapDrawable, or the cast throws.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void tappedCellOpensThatWallpaper() {
        // A null view is enough here; both position and id are 7.
        gridView.performItemClick(null, 7, 7);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(7, open.getIntExtra("position", -1));
        FullscreenActivity fullscreen = Robolectric.buildActivity(FullscreenActivity.class, open).setup().get();
        assertEquals(7, ((ViewPager) fullscreen.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void storagePermissionRefusedOrInterruptedClosesTheGrid() {
        // The permission was requested while the grid was set up, with request code 786.
        assertEquals(786, shadowOf(grid).getLastRequestedPermission().requestCode);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        grid.onRequestPermissionsResult(786, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(grid.isFinishing());
        // Empty results, as when the request is interrupted, close the grid just as a refusal
        // does.
        grid.onRequestPermissionsResult(786, storage, new int[0]);
        assertTrue(grid.isFinishing());

        // A new grid is needed, since the first one is already finishing.
        GridActivity refused = Robolectric.buildActivity(GridActivity.class).setup().get();
        refused.onRequestPermissionsResult(786, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
    }

    @Test
    public void backOpensHomeAgain() {
        grid.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }
}
