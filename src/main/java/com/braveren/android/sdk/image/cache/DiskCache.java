package com.braveren.android.sdk.image.cache;

import java.io.File;

public interface DiskCache {

    /**
     * Returns the cache file for imageUri; BaseDiskCache also marks it as just used.
     */
    File getFile(String imageUri);
    /** Saves image file in cache */
    void putFile(String imageUri, File imageFile);
}
