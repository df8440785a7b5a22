/*
 * Downloads one URL over HTTP on a TaskExecutor thread and writes the body to savePath followed by
 * the file name the service derives from the URL. execute reports onStart on the caller's thread,
 * then run fetches the file. Progress, completion and failure are posted to the main looper, so
 * those three listener calls run on the main thread. The notification, its views and notifyId are
 * only held for the listener to read back.
 */
package com.braveren.android.sdk.download;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.TaskExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads one file into savePath + the service's file name for the URL, on a pool thread; the
 * listener hears of the start, the progress, the end and a failure on the main thread.
 */
public class DownloadTask implements Runnable {
	private final DownloadApkService service;
	private final String url;
	private final String savePath;
	private final DownloadListener listener;
	private final int notifyId;
	private final Notification notification;
	private final RemoteViews contentView;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Written on the download thread and read by the getters on the main thread, hence volatile.
	 */
	private volatile long downloadedSize;
	/**
	 * The content length of the reply; it is -1 when the server gives none.
	 */
	private volatile long totalSize;

	public DownloadTask(DownloadApkService service, String url, String savePath, DownloadListener listener, int notifyId,
			Notification notification, RemoteViews contentView) throws MalformedURLException {
		// Parsed only to reject a malformed URL here, in the caller, rather than later on the pool
		// thread.
		new URL(url);
		this.service = service;
		this.url = url;
		this.savePath = savePath;
		this.listener = listener;
		this.notifyId = notifyId;
		this.notification = notification;
		this.contentView = contentView;
	}

	public void execute() {
		listener.onStart();
		TaskExecutor.getInstance().execute(this);
	}

	@Override
	public void run() {
		ProgressRandomAccessFile out = null;
		try {
			HttpResponse response = new DownloadHttpClient().execute(new HttpGet(url));
			// Any status other than 200, a redirect included, becomes an IOException and so a
			// failure.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException(response.getStatusLine().toString());
			}
			HttpEntity entity = response.getEntity();
			totalSize = entity.getContentLength();
			// The path is plain concatenation, so savePath needs its trailing separator, e.g.
			// "/sdcard/dl/" + "game.apk".
			out = new ProgressRandomAccessFile(this, new File(savePath + service.fileNameFromUrl(url)), "rw");
			InputStream in = entity.getContent();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			post(true);
		} catch (IOException e) {
			LogUtil.logException("DownloadTask", url, e);
			post(false);
		}
	}

	private void post(final boolean complete) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (complete) {
					listener.onComplete(DownloadTask.this);
				} else {
					listener.onFailure(DownloadTask.this);
				}
			}
		});
	}

	/**
	 * Stores the byte count and posts one onProgress to the main thread for each call.
	 */
	void publishProgress(int bytesWritten) {
		downloadedSize = bytesWritten;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onProgress(DownloadTask.this);
			}
		});
	}

	public int getNotifyId() {
		return notifyId;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The share downloaded, 0 to 100.
	 */
	public long getProgress() {
		// For example, 2,500,000 of 10,000,000 bytes gives 25; an unknown length (-1) or a length
		// of 0 gives 0 instead of dividing by zero.
		return totalSize > 0 ? downloadedSize * 100 / totalSize : 0;
	}

	public Notification getNotification() {
		return notification;
	}

	public RemoteViews getContentView() {
		return contentView;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public long getTotalSize() {
		return totalSize;
	}
}
