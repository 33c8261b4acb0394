/*
 * Each load call asks Glide, bound to the given context, for the uri, and puts errorResId in the
 * view if the load fails.
 */
package com.fensavo.edit.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import byc.imagewatcher.ImageWatcher;

/** The image preview's pictures, through Glide. */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, ImageView imageView, int errorResId) {
        Glide.with(context).load(uri).error(errorResId).into(imageView);
    }
}
