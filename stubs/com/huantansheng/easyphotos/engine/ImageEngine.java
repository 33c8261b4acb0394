package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Stand-in for the EasyPhotos media picker's image engine: how it shows a thumbnail. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
