/*
 * Bundles the target URL, Android context, request parameters and SDK config a request needs into
 * one holder with public fields.
 */
package com.braveren.android.sdk.request;

import android.content.Context;

import com.braveren.android.sdk.config.SdkConfig;

import java.util.HashMap;

public class RequestContext {
	public RequestContext(String url, Context context, HashMap params, SdkConfig sdkConfig) {
		this.url = url;
		this.context = context;
		this.params = params;
		config = sdkConfig;
	}

	public String url;
	public Context context;
	public HashMap params;
	public SdkConfig config;
}
