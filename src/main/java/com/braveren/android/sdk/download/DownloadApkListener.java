/*
 * Bridges download events to the service: toasts on start, completion and failure, progress
 * forwarded to the service's notification update, and on completion or failure the notification is
 * cancelled, with the finished file handed to the installer on completion.
 */
package com.braveren.android.sdk.download;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.UserDataStore;

class DownloadApkListener implements DownloadListener
{
	final DownloadApkService service;
	
	DownloadApkListener(DownloadApkService service)
	{
		this.service = service;
	}
	
	@Override
	public void onStart() {
		CommonUtil.showToast(service, "开始下载");
	}
	
	@Override
	public void onProgress(DownloadTask downloadTask) {
		service.onDownloadProgress(downloadTask);
	}
	
	@Override
	public void onComplete(DownloadTask downloadTask) {
		CommonUtil.showToast(service, "下载完成");
		service.cancelNotification(downloadTask.getNotifyId());
		// Rebuilds the saved path the same way startDownload does, so both must keep using
		// savePath plus fileNameFromUrl.
		UserDataStore.installApk(service, service.savePath + service.fileNameFromUrl(downloadTask.getUrl()));
	}
	
	@Override
	public void onFailure(DownloadTask downloadTask)
	{
		CommonUtil.showToast(service, "下载出错啦,请重新下载!");
		service.cancelNotification(downloadTask.getNotifyId());
	}
}
