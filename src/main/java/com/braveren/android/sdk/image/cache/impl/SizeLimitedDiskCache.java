/*
 * A disk cache bounded by total bytes: each file's length is its size, so the base class evicts
 * least recently used files until a new one fits within maxCacheSize.
 */
package com.braveren.android.sdk.image.cache.impl;

import com.braveren.android.sdk.image.cache.BaseDiskCache;
import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;
import com.braveren.android.sdk.image.core.DefaultConfigFactory;
import com.braveren.android.sdk.image.utils.ImageLog;

import java.io.File;

public class SizeLimitedDiskCache extends BaseDiskCache {

    public SizeLimitedDiskCache(File cacheDir, int maxCacheSize) {
        this(cacheDir, DefaultConfigFactory.createFileNameGenerator(), maxCacheSize);
    }

    public SizeLimitedDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxCacheSize) {
        super(cacheDir, fileNameGenerator, maxCacheSize);
        // 2 * 1024 * 1024 is 2,097,152 bytes. A smaller budget still works but logs a warning,
        // with 2 filling the message's %1$d.
        if(maxCacheSize < 2 * 1024 * 1024) {
            ImageLog.warn("You set too small disc cache size (less than %1$d Mb)", 2);
        }

    }

    @Override
    protected int getSize(File file) {
        // The file length, a long, is narrowed to int here.
        return (int)file.length();
    }
}
