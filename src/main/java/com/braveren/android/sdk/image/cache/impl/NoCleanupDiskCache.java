/*
 * A directory cache with no limit: putFile does nothing, so files are neither counted nor removed,
 * and getFile is inherited unchanged from DirectoryDiskCache.
 */
package com.braveren.android.sdk.image.cache.impl;

import com.braveren.android.sdk.image.cache.DirectoryDiskCache;
import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;

import java.io.File;

public class NoCleanupDiskCache extends DirectoryDiskCache {
    public NoCleanupDiskCache(File cacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, fileNameGenerator);
    }

    @Override
    public void putFile(String imageUri, File file) {
    }
}
