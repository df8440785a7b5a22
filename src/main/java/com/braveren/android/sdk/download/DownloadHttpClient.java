package com.braveren.android.sdk.download;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.IOException;

/**
 * The HTTP client of the downloads; while logger is set, each request is logged as a curl line.
 */
class DownloadHttpClient {
	DownloadLogger logger;
	private final DefaultHttpClient client = new DefaultHttpClient();

	DownloadHttpClient() {
		// The interceptor is added once here and then sees every request this client runs.
		client.addRequestInterceptor(new RequestLogInterceptor(this));
	}

	HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	/**
	 * The request as a curl command; the Authorization and Cookie headers only with logAuthToken.
	 */
	static String describeRequest(HttpUriRequest request, boolean logAuthToken) {
		StringBuilder builder = new StringBuilder("curl ");
		for (Header header : request.getAllHeaders()) {
			// The names are compared exactly, case included, so only these two spellings are left
			// out.
			if (!logAuthToken && (header.getName().equals("Authorization") || header.getName().equals("Cookie"))) {
				continue;
			}
			builder.append("--header \"").append(header.toString().trim()).append("\" ");
		}
		return builder.append('"').append(request.getURI()).append('"').toString();
	}
}
