/*
 * Each test opens FullscreenActivity on position 7, clicks a button or presses back, then checks
 * what that left behind: files under external storage, media store rows, the next started intent,
 * the latest toast or the shadow wallpaper. Every image is matched to page seven by its colour.
 * Tests of the older storage path lower Build.VERSION.SDK_INT to 29 around their clicks and then
 * restore it.
 */
package com.zalderix.allfruitwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;

import com.squareup.picasso.Picasso;

import device.MediaStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * One wallpaper full screen: paging, save, share, set and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.zalderix.allfruitwallpapers";

    private FullscreenActivity fullscreen;

    @Before
    public void openPageSeven() {
        // Registered before the activity is built, so media store inserts and reads during the
        // test reach MediaStoreStandIn, which backs each row with a real file under external
        // storage.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Positions are zero-based, so 7 is the eighth page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class).putExtra("position", 7);
        fullscreen = Robolectric.buildActivity(FullscreenActivity.class, open).setup().get();
    }

    @After
    public void forgetPicasso() {
        // Picasso keeps one static instance; clearing it lets the next test build a new one for
        // its own application instead of reusing this test's.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    @Test
    public void withoutPositionThePagerOpensOnTheFirstPageAndSwipes() {
        FullscreenActivity first = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void saveInsertsThePageAsJpegIntoTheMediaStore() throws Exception {
        fullscreen.saveButton.performClick();
        // MediaStoreStandIn puts the inserted row here: the Pictures folder, then a folder named
        // after the app, then image_7.jpg, where 7 is the page position.
        File saved = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + "/" + fullscreen.getString(R.string.app_name) + "/image_7.jpg");
        try (InputStream in = new FileInputStream(saved)) {
            assertJpegOfPageSeven(in);
        }
        assertEquals("image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheInsertedJpegAndTheStoreLink() throws Exception {
        fullscreen.shareButton.performClick();
        // Share starts a chooser, which holds the send intent as EXTRA_INTENT.
        Intent send = shadowOf(fullscreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The media store authority shows that on this path the image went through the media
        // store, unlike the file provider URI of the SDK 29 path.
        assertEquals(MediaStore.AUTHORITY, stream.getAuthority());
        // Reads through the content resolver, which MediaStoreStandIn answers by opening the file
        // behind the row id.
        try (InputStream in = fullscreen.getContentResolver().openInputStream(stream)) {
            assertJpegOfPageSeven(in);
        }
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void belowSdk30SaveAndShareWritePngFiles() {
        // Values below 30 take the older path that writes PNG files itself; the finally block puts
        // 35 back, so the lowered value never outlasts this test even if a click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            fullscreen.saveButton.performClick();
            assertEquals("Stored in sd card", ShadowToast.getTextOfLatestToast());
            fullscreen.shareButton.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        File storage = Environment.getExternalStorageDirectory();
        // Save writes into a folder named after the app directly under external storage, not under
        // Pictures; share writes its own copy under SampleStudio.
        assertShowsPageSeven(BitmapFactory.decodeFile(storage + "/" + fullscreen.getString(R.string.app_name) + "/SampleStudio_7.png"));
        File shared = new File(storage, "SampleStudio/SampleStudio_7.png");
        assertShowsPageSeven(BitmapFactory.decodeFile(shared.getPath()));
        Intent send = shadowOf(fullscreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // FileProvider.getUriForFile uses the file's absolute path as the URI path, which the next
        // check relies on.
        assertEquals("com.zalderix.allfruitwallpapers.fileprovider", stream.getAuthority());
        assertEquals(shared.getAbsolutePath(), stream.getPath());
    }

    @Test
    public void belowSdk30AFailedSaveRegistersNothingAndSaysSo() throws Exception {
        // A plain file sits where the app's folder should be, so the older save path cannot create
        // that folder and write its image.
        File folder = new File(Environment.getExternalStorageDirectory(), fullscreen.getString(R.string.app_name));
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            fullscreen.saveButton.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals("Saving Image Failed!!", ShadowToast.getTextOfLatestToast());
        // No insert reached the content resolver, so the failed image is not registered in the
        // media store.
        assertTrue(shadowOf(fullscreen.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void setMakesThePageTheWallpaper() {
        fullscreen.setButton.performClick();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(fullscreen);
        assertShowsPageSeven(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithNoAdReadyOrAClosedAdFinishes() {
        // No interstitial ad is ever loaded here, so back finishes at once.
        fullscreen.onBackPressed();
        assertTrue(fullscreen.isFinishing());

        // A fresh activity, since the first one is already finishing; calling onAdClosed directly
        // acts as a closed ad.
        FullscreenActivity other = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        new FullscreenAdListener(other).onAdClosed();
        assertTrue(other.isFinishing());
    }

    private void assertJpegOfPageSeven(InputStream in) throws Exception {
        byte[] bytes = in.readAllBytes();
        // A JPEG starts with bytes FF D8; masking with 0xFF turns the signed byte -1 into 255, so
        // it can equal 0xFF.
        assertEquals(0xFF, bytes[0] & 0xFF);
        assertEquals(0xD8, bytes[1] & 0xFF);
        assertShowsPageSeven(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** Page 7 shows gallery8, one solid colour; a JPEG may move each channel by a step or two. */
    private void assertShowsPageSeven(Bitmap bitmap) {
        // The resource's corner pixel gives the expected colour; the bitmap under test is sampled
        // at its centre.
        int expected = BitmapFactory.decodeResource(fullscreen.getResources(), R.raw.gallery8).getPixel(0, 0);
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 compare blue, green and red; alpha is never compared. For example,
        // 0xFF336699 against 0xFF34659A differs by 1 in each channel and passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 2);
        }
    }
}
