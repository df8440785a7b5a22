/*
 * A disk cache that limits how many files it holds rather than their bytes; maxFileCount becomes
 * the base class's size budget.
 */
package com.braveren.android.sdk.image.cache.impl;

import com.braveren.android.sdk.image.cache.BaseDiskCache;
import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;
import com.braveren.android.sdk.image.core.DefaultConfigFactory;

import java.io.File;

public class CountLimitedDiskCache extends BaseDiskCache {


    public CountLimitedDiskCache(File cacheDir, int maxFileCount) {
        this(cacheDir, DefaultConfigFactory.createFileNameGenerator(), maxFileCount);
    }

    public CountLimitedDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxFileCount) {
        super(cacheDir, fileNameGenerator, maxFileCount);
    }

    @Override
    protected int getSize(File file) {
        // Each file counts as 1, so with maxFileCount 100 the oldest file is evicted when a 101st
        // is put.
        return 1;
    }
}
