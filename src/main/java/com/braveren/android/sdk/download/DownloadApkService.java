/*
 * Started service that downloads an APK named in the start intent, shows its progress in a custom
 * notification and hands events to a listener. onStartCommand reads the game name and URL, builds
 * the notification view, then picks a target path and runs a DownloadTask. The task reports back
 * through the listener, which calls onDownloadProgress to redraw the notification and
 * cancelNotification when the download ends. savePath and lastReportedBytes are fields set again
 * for each download that starts.
 */
package com.braveren.android.sdk.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.util.UserDataStore;

import java.io.File;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.util.UUID;

/**
 * 下载文件service
 * 
 */
public class DownloadApkService extends Service {

	/**
	 * Set in onCreate; while it is null, notification updates and cancels are skipped.
	 */
	private NotificationManager notificationManager = null;

	/**
	 * Download directory for the current task, also read by the listener to build the install
	 * path.
	 */
	String savePath = "";

	private DownloadTask downloadTask;
	
	private int maxProgress = 100;
	/**
	 * Last progress value pushed to the notification; reset to 0 before each task starts.
	 */
	private long lastReportedBytes = 0;
	
	private DownloadListener listener = new DownloadApkListener(this);

	/**
	 * Picks the largest unit the size reaches: 1572864 gives 1.5MB, 2047 gives 1KB because the KB
	 * branch uses integer division, and 500 gives 500B.
	 */
	private String formatSize(long bytes) {
		final int MB = 1024 * 1024;
		final int KB = 1024;

		if (bytes / MB > 0L) {
			DecimalFormat df = new DecimalFormat("#.##");
			return (df.format((float) bytes / MB)) + "MB";
		} else if (bytes / KB > 0L) {
			return bytes / KB + "KB";
		} else {
			return bytes + "B";
		}
	}

	/**
	 * 根据URL 生成下载的文件名
	 */
	String fileNameFromUrl(String url) {

		/**
		 * 如果包含问号证明有参数，先截取问号前面的字符
		 */
		int end = url.lastIndexOf('?');
		String filename;
		if (end > 1) {
			filename = url.substring(url.lastIndexOf('/', end) + 1, end);
		} else {
			filename = url.substring(url.lastIndexOf('/') + 1);
		}

		/**
		 * 如果获取的文件名为空，那么用URL生成的UUID作为默认文件名，同一URL总得到同一文件名。
		 */
		if (filename == null || "".equals(filename.trim())) {// 如果获取不到文件名称
			filename = UUID.nameUUIDFromBytes(url.getBytes()) + ".apk";
		}

		return filename;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	private void startDownload(int id, Notification notification,
			RemoteViews contentView, String url) {
		savePath = UserDataStore.getPackageDownloadPath(getApplicationContext());
		if(TextUtils.isEmpty(savePath)){
			CommonUtil.showToast(this, "无外置内存卡，创建下载目录失败，无法进行下载！");
			return;
		}
		if(TextUtils.isEmpty(url)){
			CommonUtil.showToast(this, "下载地址为空，无法进行下载！");
			return;
		}
		// Removes any earlier file at the same target path before the task writes it.
		File file = new File(savePath + fileNameFromUrl(url));
		if (file.exists()){
			file.delete();
		}
		try {
			downloadTask = new DownloadTask(this, url,
					savePath, listener, id,
					notification, contentView);
		} catch (MalformedURLException e) {
			CommonUtil.showToast(this, "下载地址解析异常，无法进行下载！");
			return;
		}
		// Reset so the first progress report of this task is compared against zero.
		lastReportedBytes = 0;
		downloadTask.execute();
	}

	private void updateNotification(int notifyId, Notification notification,
			RemoteViews contentView, String message, int progress) {
		if (notificationManager != null) {
			// The progress value is drawn against maxProgress, which is 100.
			contentView.setProgressBar(ResourceUtil.getId(this, "sq_download_notify_pb"), maxProgress, progress, false);
			contentView.setTextViewText(ResourceUtil.getId(this, "sq_download_notify_tv"), message);
			notificationManager.notify(notifyId, notification);
		}
	}

	public void cancelNotification(int notifyId) {
		if (notificationManager != null) {
			notificationManager.cancel(notifyId);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.log("DownloadApkService", "onCreate");
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.log("DownloadApkService", "onDestory");
	}
	
	public void onDownloadProgress(DownloadTask task)
	{
		long diff = task.getProgress() - lastReportedBytes;
		// Only update the notification bar when the progress has advanced by at least 1
		if (diff >= 1)
		{
			lastReportedBytes = task.getProgress();
			// The text reads downloaded size over total size, for example 512KB/2.5MB.
			updateNotification(
					task.getNotifyId(),
					task.getNotification(),
					task.getContentView(),
					formatSize(task.getDownloadedSize()) + "/"
							+ formatSize(task.getTotalSize()),
							(int) task.getProgress());
		}
	}

	/**
	 * 从Intent取出apk名字，URL地址，然后开始下载
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.log("DownloadApkService", "onStartCommand");
		// A null intent, or one without extras, starts no download.
		if (intent != null && intent.getExtras() != null) {
			String gameName = intent.getExtras().getString("gameName");
			String downloadApkUrl = intent.getExtras().getString("downloadApkUrl");

			startDownload(gameName, downloadApkUrl);
		}
		// START_NOT_STICKY: if the system kills the service, it is not recreated to resume the
		// download.
		return START_NOT_STICKY;
	}

	private void startDownload(String gameName, String downloadApkUrl) {
		Notification notification = new Notification();
		RemoteViews contentView = new RemoteViews(getPackageName(), ResourceUtil.getLayoutId(this, "sq_download_notify")); // create
																// notification
																// view
		Intent intentItem = new Intent(); // create dummy action
		PendingIntent pendIntent = PendingIntent.getActivity(this, 0,
				intentItem, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.contentView = contentView;
		notification.contentIntent = pendIntent;
		notification.icon = android.R.drawable.stat_sys_download;
		contentView.setImageViewResource(ResourceUtil.getId(this, "sq_download_notify_ic"), android.R.drawable.stat_sys_download);
		contentView.setTextViewText(ResourceUtil.getId(this, "sq_download_notify_app_name"),
				gameName);

		// The current time, cut to an int, becomes the notification id carried by the task into
		// every update and cancel.
		startDownload((int) System.currentTimeMillis(), notification,
				contentView, downloadApkUrl);
	}
}
