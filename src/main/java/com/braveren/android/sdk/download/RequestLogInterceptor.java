/*
 * Request hook for the download HTTP client that logs a description of each outgoing request when
 * the client has a logger enabled for its tag and level.
 */
package com.braveren.android.sdk.download;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * 对于请求的拦截器，主要用来打log
 * 
 */
class RequestLogInterceptor implements HttpRequestInterceptor {

	final DownloadHttpClient client;

	RequestLogInterceptor(final DownloadHttpClient client) {
		this.client = client;
	}

	public void process(final HttpRequest request, final HttpContext context) {
		final DownloadLogger logger = client.logger;
		// Requests that are not HttpUriRequest instances are passed over without logging.
		if (logger != null && logger.isLoggable()
				&& request instanceof HttpUriRequest) {
			logger.log(DownloadHttpClient.describeRequest((HttpUriRequest) request,
					false));
		}
	}
}
