package com.braveren.android.sdk.image.core;

import android.content.Context;

import com.braveren.android.sdk.image.cache.impl.SizeLimitedDiskCache;
import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;

import java.io.File;

/**
 * Builds an ImageLoaderConfiguration; the disk cache is a size-limited one of 10 MB in the app's
 * cache folder.
 */
public class Builder {
    private final Context context;
    /**
     * The default is 4. The setter clamps any value to 1..10.
     */
    private int threadPriority = Thread.NORM_PRIORITY - 1;
    private FileNameGenerator fileNameGenerator = DefaultConfigFactory.createFileNameGenerator();
    private QueueProcessingType processingType = QueueProcessingType.FIFO;
    private boolean writeLogs;

    public Builder(Context context) {
        // The application context is kept so the builder holds no Activity.
        this.context = context.getApplicationContext();
    }

    public Builder threadPriority(int priority) {
        // For example, 15 becomes 10 and 0 becomes 1.
        threadPriority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
        return this;
    }

    /**
     * Images are kept at the size they were loaded in, so a URI has one size in memory anyway.
     */
    public Builder denyCacheImageMultipleSizesInMemory() {
        return this;
    }

    public Builder discCacheFileNameGenerator(FileNameGenerator generator) {
        fileNameGenerator = generator;
        return this;
    }

    public Builder tasksProcessingOrder(QueueProcessingType type) {
        processingType = type;
        return this;
    }

    public Builder writeDebugLogs() {
        writeLogs = true;
        return this;
    }

    public ImageLoaderConfiguration build() {
        File dir = new File(context.getCacheDir(), "images");
        // The result is ignored, since an existing folder is fine.
        dir.mkdirs();
        // 10 * 1024 * 1024 is 10,485,760 bytes.
        return new ImageLoaderConfiguration(threadPriority, processingType,
                new SizeLimitedDiskCache(dir, fileNameGenerator, 10 * 1024 * 1024), writeLogs);
    }
}
