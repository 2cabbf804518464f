/*
 * Each test builds a fresh MainActivity, clicks one button or presses back, and checks the intent
 * Robolectric recorded as started next and whether the activity is finishing.
 */
package com.zalderix.allfruitwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's buttons and back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both share and rate are expected to give this address, built from the app's package name.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.zalderix.allfruitwallpapers";

    private MainActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startOpensGridAndClosesHome() {
        // Start also finishes home, so coming back from the grid depends on the grid reopening it.
        home.startButton.performClick();
        assertEquals(GridActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesTheApp() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        home.shareButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        home.rateButton.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // getDataString gives the URI that the view intent was built from, so this checks the full
        // address.
        assertEquals(STORE_LINK, view.getDataString());
    }
}
