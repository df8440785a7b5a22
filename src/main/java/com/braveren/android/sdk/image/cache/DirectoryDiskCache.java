package com.braveren.android.sdk.image.cache;

import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;

import java.io.File;

/**
 * Keeps each image in one folder under the name the generator gives its URI.
 */
public abstract class DirectoryDiskCache implements DiskCache {
    final File cacheDir;
    private final FileNameGenerator fileNameGenerator;

    public DirectoryDiskCache(File cacheDir, FileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getFile(String imageUri) {
        // The path is given whether or not the file exists, and callers check exists themselves.
        return new File(cacheDir, fileNameGenerator.generate(imageUri));
    }
}
