/*
 * Pager adapter for FullscreenActivity. It creates one ImageView for each page when the pager
 * needs it, loads that page's raw image from activity.galleryImages with Picasso, and removes the
 * view when the pager drops the page.
 */
package com.zalderix.allfruitwallpapers;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class WallpaperPagerAdapter extends PagerAdapter {
    final FullscreenActivity activity;

    WallpaperPagerAdapter(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.galleryImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity.getApplicationContext());
        Picasso.with(activity.getApplicationContext()).load(activity.galleryImages[position])
                .placeholder(R.raw.loading_large).error(R.raw.error).fit().into(imageView);
        // Index 0 puts the view first among the container's children; the returned view is the key
        // that isViewFromObject later compares by identity.
        container.addView(imageView, 0);
        return imageView;
    }

    // Removes the page view once the pager discards it
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
