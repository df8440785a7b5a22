/*
 * Formats a message with String.format and logs it as a warning under the ImageLoader tag.
 */
package com.braveren.android.sdk.image.utils;

import android.util.Log;

public class ImageLog {
    public static void warn(String format, Object... args) {
        Log.w("ImageLoader", String.format(format, args));
    }
}
