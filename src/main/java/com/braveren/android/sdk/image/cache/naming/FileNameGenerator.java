package com.braveren.android.sdk.image.cache.naming;

/**
 * Names the cache file of an image URI.
 */
public interface FileNameGenerator {
    /**
     * The same URI must always give the same name, or cached files are never found again.
     */
    String generate(String imageUri);
}
