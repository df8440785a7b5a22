/*
 * Supplies the default cache file-name generator: each call returns a new Md5FileNameGenerator,
 * with no other settings.
 */
package com.braveren.android.sdk.image.core;

import com.braveren.android.sdk.image.cache.naming.FileNameGenerator;
import com.braveren.android.sdk.image.cache.naming.Md5FileNameGenerator;

public class DefaultConfigFactory {
    public static FileNameGenerator createFileNameGenerator() {
        return new Md5FileNameGenerator();
    }
}
