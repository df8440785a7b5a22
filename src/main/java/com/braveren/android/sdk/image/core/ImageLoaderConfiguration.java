/*
 * Holds the settings ImageLoader reads when it builds its pool and starts a load: thread priority,
 * LIFO or FIFO queue order, the disk cache, and whether load logs each disk hit and download.
 */
package com.braveren.android.sdk.image.core;

import com.braveren.android.sdk.image.cache.DiskCache;

/**
 * The ImageLoader's settings, made by Builder.
 */
public class ImageLoaderConfiguration {
    final int threadPriority;
    final QueueProcessingType processingType;
    final DiskCache diskCache;
    final boolean writeLogs;

    ImageLoaderConfiguration(int threadPriority, QueueProcessingType processingType, DiskCache diskCache, boolean writeLogs) {
        this.threadPriority = threadPriority;
        this.processingType = processingType;
        this.diskCache = diskCache;
        this.writeLogs = writeLogs;
    }
}
