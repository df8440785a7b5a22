/*
 * Adds a size budget with least-recently-used eviction to DirectoryDiskCache. The unit comes from
 * the subclass's getSize, so the same logic can limit file count or bytes. A CacheScanTask started
 * by the constructor loads the existing files into lastUsed and currentSize. After that, getFile
 * and putFile stamp each touched file with the current time, and putFile evicts the oldest entries
 * to make room.
 */
package com.braveren.android.sdk.image.cache;

import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;
import com.braveren.android.sdk.image.core.DefaultConfigFactory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseDiskCache extends DirectoryDiskCache {

    private final int maxSize;
    /**
     * Maps each tracked File to its last access time in milliseconds. The synchronized wrapper
     * covers single calls, so iteration locks the map explicitly.
     */
    final Map lastUsed = Collections.synchronizedMap(new HashMap());
    /**
     * Running total in getSize units; the scan task overwrites it with the directory total.
     */
    final AtomicInteger currentSize;

    public BaseDiskCache(File cacheDir, int maxSize) {
        this(cacheDir, DefaultConfigFactory.createFileNameGenerator(), maxSize);
    }

    public BaseDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize) {
        super(cacheDir, fileNameGenerator);
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        // The scan runs on a new thread, so the constructor returns before the existing files are
        // counted.
        this.startScan();
    }

    private void startScan() {
        new Thread(new CacheScanTask(this)).start();
    }

    /** Deletes the least recently used file and returns its size, or -1 when nothing is tracked. */
    private int evictOldest() {
        if(this.lastUsed.isEmpty()) {
            return -1;
        } else {
            Set entries = this.lastUsed.entrySet();
            File leastRecentlyUsedFile = null;
            synchronized(this.lastUsed) {
                Long lruLastTime = null;
                Iterator iterator = entries.iterator();

                while(iterator.hasNext()) {
                    Entry nextEntry = (Entry)iterator.next();
                    if(leastRecentlyUsedFile == null) {
                        leastRecentlyUsedFile = (File)nextEntry.getKey();
                        lruLastTime = (Long)nextEntry.getValue();
                    } else {
                        Long usedTime = (Long)nextEntry.getValue();
                        if(usedTime < lruLastTime) {
                            leastRecentlyUsedFile = (File)nextEntry.getKey();
                            lruLastTime = usedTime;
                        }
                    }
                }
            }

            // Returns 0 rather than -1 when the oldest entry's file no longer exists, so putFile
            // goes on evicting.
            int freedSize = 0;
            if(leastRecentlyUsedFile != null) {
                if(leastRecentlyUsedFile.exists()) {
                    freedSize = this.getSize(leastRecentlyUsedFile);
                    if(leastRecentlyUsedFile.delete()) {
                        this.lastUsed.remove(leastRecentlyUsedFile);
                    }
                } else {
                    this.lastUsed.remove(leastRecentlyUsedFile);
                }
            }

            return freedSize;
        }
    }

    protected abstract int getSize(File file);

    @Override
    public File getFile(String imageUri) {
        File file = super.getFile(imageUri);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        this.lastUsed.put(file, currentTime);
        return file;
    }

    @Override
    public void putFile(String imageUri, File file) {
        int valueSize = this.getSize(file);
        int curCacheSize = this.currentSize.get();
        // Evicts until the new file fits or nothing is tracked. With maxSize 3, a total of 3 and a
        // new size of 1, one eviction frees 1, the total drops to 2, 2+1 is not above 3, and the
        // total ends at 3. If lastUsed empties first, the file is added even above the limit.
        while(curCacheSize + valueSize > this.maxSize) {
            int freedSize = this.evictOldest();
            if(freedSize == -1) {
                break;
            }
            curCacheSize = this.currentSize.addAndGet(-freedSize);
        }

        this.currentSize.addAndGet(valueSize);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        this.lastUsed.put(file, currentTime);
    }
}
