package com.image.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the app's image loader library: hands every request on to Picasso, whose request
 * API the app's calls match.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
