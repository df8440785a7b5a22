package com.braveren.android.sdk.image.cache.naming;

import com.braveren.android.sdk.util.Md5Util;

/**
 * Names a cache file by the MD5 of its image URI.
 */
public class Md5FileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        // Equal URIs give equal names, which lets load reuse earlier downloads.
        return Md5Util.md5(imageUri);
    }
}
