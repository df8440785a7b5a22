package com.braveren.android.sdk.image.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told when an image has been shown; null bitmap when it could not be loaded.
 */
public interface ImageLoadingListener {
    /**
     * Called on the main thread after the view is updated, if the view still shows this URI.
     */
    void onLoadingComplete(String uri, ImageView view, Bitmap bitmap);
}
