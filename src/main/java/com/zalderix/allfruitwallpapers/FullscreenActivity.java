/*
 * Shows the gallery images full screen in a swipeable pager, starting at the index passed in the
 * "position" extra. The save, share and set-wallpaper buttons go to listeners that each act on the
 * pager's current item. The pager adapter and all three listeners index galleryImages by page
 * position. An interstitial ad is loaded on creation, and back shows it if it is ready;
 * FullscreenAdListener finishes the activity when the ad closes.
 */
package com.zalderix.allfruitwallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullscreenActivity extends Activity {
    /**
     * Raw resource ids in the same order as GridActivity.galleryImages, since only an index passes
     * between the two screens; index i is the image on page i and the one the button listeners act
     * on.
     */
    int[] galleryImages = {R.raw.gallery1, R.raw.gallery2, R.raw.gallery3, R.raw.gallery4, R.raw.gallery5,
            R.raw.gallery6, R.raw.gallery7, R.raw.gallery8, R.raw.gallery9, R.raw.gallery10, R.raw.gallery11,
            R.raw.gallery12, R.raw.gallery13, R.raw.gallery14, R.raw.gallery15, R.raw.gallery16, R.raw.gallery17,
            R.raw.gallery18, R.raw.gallery19, R.raw.gallery20, R.raw.gallery21, R.raw.gallery22, R.raw.gallery23,
            R.raw.gallery24, R.raw.gallery25, R.raw.gallery26, R.raw.gallery27, R.raw.gallery28, R.raw.gallery29,
            R.raw.gallery30, R.raw.gallery31, R.raw.gallery32, R.raw.gallery33, R.raw.gallery34, R.raw.gallery35,
            R.raw.gallery36, R.raw.gallery37, R.raw.gallery38, R.raw.gallery39, R.raw.gallery40, R.raw.gallery41,
            R.raw.gallery42, R.raw.gallery43, R.raw.gallery44, R.raw.gallery45, R.raw.gallery46, R.raw.gallery47,
            R.raw.gallery48, R.raw.gallery49, R.raw.gallery50, R.raw.gallery51, R.raw.gallery52, R.raw.gallery53,
            R.raw.gallery54, R.raw.gallery55, R.raw.gallery56, R.raw.gallery57, R.raw.gallery58, R.raw.gallery59,
            R.raw.gallery60};

    Button saveButton;
    Button shareButton;
    Button setButton;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // If the ad is not loaded yet or failed to load, back leaves at once; otherwise the
        // activity stays open until FullscreenAdListener finishes it when the ad closes.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new FullscreenAdListener(this));

        // Defaults to 0, the first image, when the extra is missing; GridItemClickListener fills
        // it with the tapped grid position.
        int startingPosition = getIntent().getIntExtra("position", 0);
        final ViewPager awVpPager = (ViewPager) findViewById(R.id.view_pager);

        awVpPager.setAdapter(new WallpaperPagerAdapter(this));
        awVpPager.setCurrentItem(startingPosition);

        saveButton = (Button) findViewById(R.id.save);
        shareButton = (Button) findViewById(R.id.share);
        setButton = (Button) findViewById(R.id.set);

        saveButton.setOnClickListener(new SaveImageListener(this, awVpPager));
        shareButton.setOnClickListener(new ShareImageListener(this, awVpPager));
        setButton.setOnClickListener(new SetWallpaperListener(this, awVpPager));

    }

}
