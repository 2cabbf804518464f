/*
 * Shows a banner ad and a grid of thumbnails for the gallery images, asks for write access to
 * external storage on Android M and later, and closes if that access is refused. GridImageAdapter
 * draws each cell from the static galleryImages array, and GridItemClickListener opens
 * FullscreenActivity at the tapped index. Back returns to MainActivity rather than to whatever
 * screen came before.
 */
package com.zalderix.allfruitwallpapers;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GridActivity extends Activity {

        /**
         * Static so GridImageAdapter can read it without an instance; its order must match
         * FullscreenActivity.galleryImages because only the index is passed between them.
         */
        static Integer[] galleryImages = {R.raw.gallery1, R.raw.gallery2, R.raw.gallery3, R.raw.gallery4,
                R.raw.gallery5, R.raw.gallery6, R.raw.gallery7, R.raw.gallery8, R.raw.gallery9, R.raw.gallery10,
                R.raw.gallery11, R.raw.gallery12, R.raw.gallery13, R.raw.gallery14, R.raw.gallery15,
                R.raw.gallery16, R.raw.gallery17, R.raw.gallery18, R.raw.gallery19, R.raw.gallery20,
                R.raw.gallery21, R.raw.gallery22, R.raw.gallery23, R.raw.gallery24, R.raw.gallery25,
                R.raw.gallery26, R.raw.gallery27, R.raw.gallery28, R.raw.gallery29, R.raw.gallery30,
                R.raw.gallery31, R.raw.gallery32, R.raw.gallery33, R.raw.gallery34, R.raw.gallery35,
                R.raw.gallery36, R.raw.gallery37, R.raw.gallery38, R.raw.gallery39, R.raw.gallery40,
                R.raw.gallery41, R.raw.gallery42, R.raw.gallery43, R.raw.gallery44, R.raw.gallery45,
                R.raw.gallery46, R.raw.gallery47, R.raw.gallery48, R.raw.gallery49, R.raw.gallery50,
                R.raw.gallery51, R.raw.gallery52, R.raw.gallery53, R.raw.gallery54, R.raw.gallery55,
                R.raw.gallery56, R.raw.gallery57, R.raw.gallery58, R.raw.gallery59, R.raw.gallery60
        };

        @Override
        public void onBackPressed() {
                // StartButtonListener finishes MainActivity when the grid opens, so back has to
                // launch it afresh instead of popping the stack.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_grid);
                AdView adViewBanner = (AdView) findViewById(R.id.adView);
                AdRequest adRequest_banner = new AdRequest.Builder().build();
                adViewBanner.loadAd(adRequest_banner);

                // Runtime permission requests exist only from API 23; on older versions the
                // permission is granted at install, no callback arrives, and the grid stays open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // 786 is the request code that onRequestPermissionsResult checks, so the
                        // two values must stay equal.
                        requestPermissions(PERMISSIONS_STORAGE, 786);
                }

                GridView gridView = (GridView) findViewById(R.id.gridView1);
                gridView.setAdapter(new GridImageAdapter(this, this));
                gridView.setOnItemClickListener(new GridItemClickListener(this));
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
                // A result for any other request code also finishes the activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // An interrupted request delivers empty results and counts as denied
                if (requestCode != 786 || grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        finish();
                }
        }

}
