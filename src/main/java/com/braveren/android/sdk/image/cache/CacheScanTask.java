/*
 * Runs once on a background thread to rebuild a BaseDiskCache's bookkeeping from the files already
 * in its directory, using each file's modification time as its last-use time.
 */
package com.braveren.android.sdk.image.cache;

import java.io.File;

class CacheScanTask implements Runnable {

    final BaseDiskCache cache;


    CacheScanTask(BaseDiskCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        int size = 0;
        File[] cachedFiles = this.cache.cacheDir.listFiles();
        if(cachedFiles != null) {
            int count = cachedFiles.length;

            for(int i = 0; i < count; ++i) {
                File cachedFile = cachedFiles[i];
                size += this.cache.getSize(cachedFile);
                this.cache.lastUsed.put(cachedFile, cachedFile.lastModified());
            }

            // Set only when listFiles returns an array, so a missing directory leaves the total at
            // its initial zero.
            this.cache.currentSize.set(size);
        }
    }
}
