/*
 * Callbacks a DownloadTask makes as a download starts, advances, finishes or fails.
 */
package com.braveren.android.sdk.download;

/**
 * 定义下载监听器
 */
public interface DownloadListener
{
	void onStart();
	void onProgress(DownloadTask downloadTask);
	void onComplete(DownloadTask downloadTask);
	void onFailure(DownloadTask downloadTask);
}
