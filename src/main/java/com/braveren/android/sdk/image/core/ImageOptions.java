package com.braveren.android.sdk.image.core;

import com.braveren.android.sdk.image.core.display.RoundedImageDisplayer;

/**
 * How one image is shown: the placeholders (drawable ids, 0 for none), the caches used and the
 * displayer. Made by ImageOptionsBuilder.
 */
public class ImageOptions {
    /**
     * Everything is off by default, so new ImageOptions(), as in displayImage, caches nowhere and
     * shows no placeholders.
     */
    int loadingImage;
    int emptyUriImage;
    int failureImage;
    boolean resetBeforeLoading;
    boolean cacheInMemory;
    boolean cacheOnDisk;
    RoundedImageDisplayer displayer;
}
