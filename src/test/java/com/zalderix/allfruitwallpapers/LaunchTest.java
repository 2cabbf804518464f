/*
 * Resolves the launcher activity from the manifest, as a phone would, and walks Splash through its
 * lifecycle. The progress bar shows after create and hides once the queued no-fill ad callback
 * runs. Back is ignored while waiting, and MainActivity starts later from another thread. The
 * second test calls the ad listener's onAdClosed directly instead.
 */
package com.zalderix.allfruitwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app from the activity that its manifest names launcher, as a phone does.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesHomeThreeSecondsAfterTheAdBringsNoFill() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // The cast fails unless the manifest's launcher is Splash.
        Splash splash = (Splash) controller.get();
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());

        // Resuming runs the main looper, which delivers the no-fill callback posted when the ad
        // was loaded.
        controller.start().resume().visible();
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertEquals(View.GONE, splash.progressLayout.getVisibility());
        // Back during the wait neither finishes Splash nor starts anything.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // Polls in real time for up to ten seconds, because the three-second delay runs off the
        // main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closedAdOpensHome() {
        // Created only: the no-fill callback stays queued, so no delayed launch thread starts.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        // Calling the listener directly opens home without waiting for any delay.
        new SplashAdListener(splash).onAdClosed();
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
