package com.braveren.android.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a reply that is one JSON object.
 */
public class RequestConfig extends SdkConfig {
    @Override
    public Object parse(String json) throws JSONException {
        // A reply that is not a JSON object throws JSONException to the caller.
        return new JSONObject(json);
    }
}
