package com.braveren.android.sdk.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Reversible encoding of a token kept in preferences; null and "" both encode to "".
 */
public class TokenCodec {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String token) {
        if (token == null) {
            return "";
        }
        // NO_WRAP keeps the whole token on one line, with no line breaks.
        return Base64.encodeToString(token.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        // "" decodes to "". Text that is not Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF8);
    }
}
