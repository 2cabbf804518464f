/*
 * Supplies grid cells for GridActivity, one ImageView for each entry of
 * GridActivity.galleryImages, with Picasso loading each raw image scaled and center-cropped to
 * fill its cell.
 */
package com.zalderix.allfruitwallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class GridImageAdapter extends BaseAdapter {
    final GridActivity gridActivity;
    private Context context;

    // Constructor
    public GridImageAdapter(GridActivity gridActivity, Context c) {
        this.gridActivity = gridActivity;
        context = c;
    }

    public int getCount() {
        return GridActivity.galleryImages.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // Reuse the recycled ImageView or create a new one for the item
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;

        if (convertView == null) {
            imageView = new ImageView(context);

        } else {
            imageView = (ImageView) convertView;
        }

        // Picasso shows place_holder while loading and error if loading fails. fit() waits for the
        // view's measured size, and centerCrop fills the cell by trimming the overflowing edges.
        // Loading into a recycled view replaces its earlier pending request.
        Picasso.with(gridActivity).load(GridActivity.galleryImages[position])
                .placeholder(R.raw.place_holder)
                .error(R.raw.error)
                .fit()
                .centerCrop()
                .into(imageView);

        return imageView;
    }
}
