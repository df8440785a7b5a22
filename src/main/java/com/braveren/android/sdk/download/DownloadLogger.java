/*
 * Writes messages to the Android log under its tag and level, and tells whether that tag and level
 * are enabled.
 */
package com.braveren.android.sdk.download;

import android.util.Log;

/**
 * 在httpclient中打印log
 */
class DownloadLogger {

	private String tag;
	private int level;

	/**
	 * 打印log
	 */
	final void log(final String message) {
		Log.println(level, tag, message);
	}

	/**
	 * 判断当前tag和级别是否可以打印log
	 */
	final boolean isLoggable() {
		return Log.isLoggable(tag, level);
	}
}
