/*
 * Waits three seconds off the main thread, then opens MainActivity from the listener's splash
 * screen and finishes that screen.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Intent;

class DelayedLaunchThread extends Thread {
    final SplashAdListener splashListener;

    DelayedLaunchThread(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        try {
            // If the thread is interrupted while sleeping, neither the launch nor the finish
            // happens.
            sleep(3000);
            splashListener.splash.startActivity(new Intent(splashListener.splash, MainActivity.class));
            splashListener.splash.finish();
        } catch (InterruptedException e) {
            // Do nothing
        }
    }
}
