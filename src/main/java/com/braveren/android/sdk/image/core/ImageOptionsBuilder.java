/*
 * Fills one ImageOptions through chained setters that each return the builder. Fields never set
 * keep 0 or false, so no placeholders and neither cache are used unless asked. build returns the
 * same instance every time, so setters called after build still change options already handed out.
 */
package com.braveren.android.sdk.image.core;

import com.braveren.android.sdk.image.core.display.RoundedImageDisplayer;

public class ImageOptionsBuilder {
    private final ImageOptions options = new ImageOptions();

    /**
     * Drawable ids here and in the next two setters are resource ids; 0 means none, as
     * ImageLoader's show treats it.
     */
    public ImageOptionsBuilder setLoadingImage(int drawableId) {
        options.loadingImage = drawableId;
        return this;
    }

    public ImageOptionsBuilder setEmptyUriImage(int drawableId) {
        options.emptyUriImage = drawableId;
        return this;
    }

    public ImageOptionsBuilder setFailureImage(int drawableId) {
        options.failureImage = drawableId;
        return this;
    }

    public ImageOptionsBuilder setResetBeforeLoading(boolean reset) {
        options.resetBeforeLoading = reset;
        return this;
    }

    public ImageOptionsBuilder setCacheInMemory(boolean cache) {
        options.cacheInMemory = cache;
        return this;
    }

    public ImageOptionsBuilder setCacheOnDisk(boolean cache) {
        options.cacheOnDisk = cache;
        return this;
    }

    public ImageOptionsBuilder setDisplayer(RoundedImageDisplayer displayer) {
        options.displayer = displayer;
        return this;
    }

    public ImageOptions build() {
        return options;
    }
}
