package com.braveren.android.sdk.http;

import java.util.LinkedHashMap;

/**
 * Form fields of a request sent by HttpClient.
 */
public class RequestParams extends LinkedHashMap<String, String> {
}
