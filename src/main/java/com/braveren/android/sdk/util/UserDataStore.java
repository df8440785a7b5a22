/*
 * Stores user records as files on external storage, each written as bytes XOR-ed with a repeating
 * key. The most recently saved record's path is kept in a config file encoded the same way.
 * saveUserData writes a record and then that path; getCurrentUser reads the path back, or falls
 * back to the newest file in USER_DATA_DIR. importLegacyAndLoad converts files from an older
 * directory once, guarded by a LoginManager flag, then loads all records newest first. The
 * download helpers build directories under DOWNLOAD_DIR and start install, download-service or
 * launch intents.
 */
package com.braveren.android.sdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.download.DownloadApkService;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserDataStore {
	public static final String SD_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String APP_DATA_DIR = SD_ROOT_DIR + "/Android/data/examplegames/";
	public static final String USER_DATA_DIR = APP_DATA_DIR + "/UserData/";
	public static final String DOWNLOAD_DIR = SD_ROOT_DIR + "/examplegames/downs/";
	public static final String CONFIG_DIR = APP_DATA_DIR + "/Config/";
	public static final String CONFIG_FILE = CONFIG_DIR + "config.cfg";
	
	// Key for the XOR encoding of stored user data
	private static final byte[] XOR_KEY = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	/**
	 * Does nothing for null data, no SD card, or a file that is already gone. The config file can
	 * still name the deleted path, in which case getCurrentUser falls back to the directory scan.
	 */
	public static void deleteUserData(UserData userdata) {
		if (userdata == null)
			return;
		if (!FileUtil.isSdCardAvailable())
			return;

		String fullPath = userdata.getFilePath();
		if (FileUtil.exists(fullPath))
			FileUtil.deleteFile(fullPath);
	}

	/**
	 * Creates the file if needed, encodes the bytes, writes them, then records this path as the
	 * current user's file, which getCurrentUser reads first.
	 */
	public static void saveUserData(UserData userdata) {

		if (userdata == null)
			return;
		if (!FileUtil.isSdCardAvailable())
			return;

		String fullPathName = userdata.getFilePath();
		if (!FileUtil.exists(fullPathName))
			FileUtil.createFile(fullPathName, 1);

		byte[] content = userdata.toBytes();
		// encrypt changes the array in place, so content holds encoded bytes from here on.
		encrypt(content);
		FileUtil.writeFile(fullPathName, content);
		
		saveUserDataFilePath(fullPathName);
	}

	public static ArrayList loadUserList(Context context) {
		return importLegacyAndLoad(USER_DATA_DIR, UserData.class, context);
	}

	/**
	 * Returns records newest first: files are sorted by descending lastModified, and each
	 * non-empty file is decoded and passed as a JSON string to the class's String constructor.
	 * Empty files are skipped, but any reflection failure stops the loop and returns the records
	 * built so far.
	 */
	public static ArrayList loadObjectsFromDir(String dirPath, Class userDataClass) {
		ArrayList userDataList = new ArrayList();

		if (!FileUtil.isSdCardAvailable()) {
			return userDataList;
		} else if (FileUtil.exists(dirPath)) {

			File[] userDataFiles = FileUtil.listFiles(dirPath);
			// Bubble sort that swaps whenever a file is older than the next one; modification
			// times 1, 3, 2 end up ordered 3, 2, 1.
			for (int i = 0, count = userDataFiles.length; i < count; ++i)
				for (int j = 0; j < count - i - 1; ++j)
					if (userDataFiles[j].lastModified() < userDataFiles[j + 1].lastModified()) {
						File temp = userDataFiles[j + 1];
						userDataFiles[j + 1] = userDataFiles[j];
						userDataFiles[j] = temp;
					}
			
			for (int i = 0, count = userDataFiles.length; i < count; ++i) {
				byte[] content = FileUtil.readFile(userDataFiles[i].getAbsolutePath());
				if (content == null || content.length <= 0)
					continue;

				decrypt(content);
				String json = new String(content);
				if (TextUtils.isEmpty(json))
					continue;

				try {
					Constructor ctor = userDataClass.getDeclaredConstructor(new Class[] { String.class });
					Object userData = ctor.newInstance(new Object[] { json });
					userDataList.add(userDataClass.cast(userData));
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					break;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					break;
				} catch (InstantiationException e) {
					e.printStackTrace();
					break;
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					break;
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					break;
				}

			}
		}
		return userDataList;
	}

	/**
	 * The legacy import runs only when LoginManager allows it and the old directory exists.
	 * Afterwards the flag is cleared even if some files failed, so the import is not attempted
	 * again.
	 */
	public static ArrayList importLegacyAndLoad(String dirPath, Class userDataClass, Context context) {

		String oldDirPath = SD_ROOT_DIR + "/examplegames/UserData/";

		ArrayList userDataList;

		if (!FileUtil.isSdCardAvailable()) {
			userDataList = new ArrayList();
		} else {
			if (LoginManager.getInstance().shouldImportOldUserData(context) && FileUtil.exists(oldDirPath)) {

				File[] oldFiles = new File(oldDirPath).listFiles();

				for (int j = 0, count = oldFiles.length; j < count; ++j) {
					File oldFile = oldFiles[j];
					if (!oldFile.isFile())
						continue;
					// Takes the last three characters of the path to keep only .ud files.
					String extension = oldFile.getPath().substring(oldFile.getPath().
							length() - ".ud".length());
					if (!extension.equals(".ud"))
						continue;
					byte[] content = FileUtil.readFile(oldFile.getAbsolutePath());
					if (content == null || content.length <= 0)
						continue;
					decrypt(content);
					String json = new String(content);
					if (TextUtils.isEmpty(json))
						continue;
					try {
						JSONObject jsUserData = new JSONObject(json);
						// Missing fields become 0 or an empty string through optInt and optString,
						// and every imported record is built with true as its last argument.
						int uid = jsUserData.optInt("uid");
						String passport = jsUserData.optString("passport");
						String password = jsUserData.optString("password");
						String sessionId = jsUserData.optString("sessionid");
						int loginTime = jsUserData.optInt("time");

						UserData newUserData = new UserData(
								uid,
								passport,
								password,
								sessionId,
								loginTime,
								true);
						// Each record is re-saved in the new location, which also records its
						// path, so the last file imported becomes the current user; a failure
						// skips only that file.
						UserDataStore.saveUserData(newUserData);
					} catch (Exception e) {
					}
				}

				LoginManager.getInstance().setImportOldUserData(context, false);
			}

			userDataList = loadObjectsFromDir(dirPath, userDataClass);
		}
				
		return userDataList;
	}

	/**
	 * XORs each byte in place with the key byte at its index modulo the key length; with a
	 * six-byte key, data byte 7 uses key byte 1 (7 % 6). Applying the same XOR twice restores the
	 * input, which is how decrypt undoes this.
	 */
	public static void encrypt(byte[] rawData) {

		if (rawData == null || rawData.length <= 0)
			return;

		int dataLen = rawData.length;
		int keyLen = XOR_KEY.length;

		for (int i = 0; i < dataLen; ++i)
			rawData[i] ^= XOR_KEY[i % keyLen];
	}

	/**
	 * Must use the same loop and key as encrypt; changing XOR_KEY leaves files written earlier
	 * unreadable.
	 */
	public static void decrypt(byte[] encryptedData) {

		if (encryptedData == null || encryptedData.length <= 0)
			return;

		int dataLen = encryptedData.length;
		int keyLen = XOR_KEY.length;

		for (int i = 0; i < dataLen; ++i)
			encryptedData[i] ^= XOR_KEY[i % keyLen];
	}
	
	/**
	 * Overwrites the whole config file with a one-field JSON object, so only the latest path is
	 * kept; errors are swallowed.
	 */
	public static void saveUserDataFilePath(String fullPath) {
		if (TextUtils.isEmpty(fullPath))
			return;
		if (!FileUtil.isSdCardAvailable())
			return;
		if (!FileUtil.exists(CONFIG_FILE))
			FileUtil.createFile(CONFIG_FILE, 1);
		JSONObject jsConfig = new JSONObject();
		
		try {
			jsConfig.put("userDataFilePath", fullPath);
			byte[] configData = jsConfig.toString().getBytes();
			encrypt(configData);
			FileUtil.writeFile(CONFIG_FILE, configData);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns null when there is no SD card, no config file, empty content, or JSON that lacks
	 * userDataFilePath.
	 */
	public static String loadUserDataFilePath() {
		if (!FileUtil.isSdCardAvailable())
			return null;
		if (!FileUtil.exists(CONFIG_FILE))
			return null;
		
		byte[] encryptedData = FileUtil.readFile(CONFIG_FILE);
		if (encryptedData == null || encryptedData.length <= 0)
			return null;
		
		decrypt(encryptedData);
		String configData = new String(encryptedData);
		if (TextUtils.isEmpty(configData))
			return null;
		
		String fullPath;
		try {
			JSONObject jsConfig = new JSONObject(configData);
			fullPath = jsConfig.getString("userDataFilePath");
		} catch (Exception e) {
			fullPath = null;
		}
		return fullPath;
	}
	
	/**
	 * Prefers the file named in the config. When FileUtil reports that path missing, the newest
	 * decodable record in USER_DATA_DIR is used instead. A recorded file that exists but is empty
	 * gives null with no fallback.
	 */
	public static UserData getCurrentUser() {
		UserData userData = null;
		if (!FileUtil.isSdCardAvailable())
			return userData;
		
		String fullPath = loadUserDataFilePath();
		if (FileUtil.exists(fullPath)) {
			byte[] content = FileUtil.readFile(fullPath);
			if (content != null && content.length > 0) {
				decrypt(content);
				String json = new String(content);
				if (!TextUtils.isEmpty(json))
					userData = new UserData(json);
			}
		} else {
			ArrayList userDataList = loadObjectsFromDir(USER_DATA_DIR, UserData.class);
			if (userDataList != null && userDataList.size() > 0) {
				userData = (UserData)(userDataList.get(0));
			}
		}
		return userData;
	}

	// ************************************************************************************************
	// Download related
	//

	public static String getDownloadDir() {
		if (!FileUtil.isSdCardAvailable())
			return "";
		
		// Returns DOWNLOAD_DIR only when ensurePath reports success, otherwise an empty string.
		if(FileUtil.ensurePath(DOWNLOAD_DIR, 0)) {
			return DOWNLOAD_DIR;
		}
		return "";
	}

	/**
	 * Get package name hashed dir name ended by '/'
	 */
	public static String getPackageDirName(Context context) {
		// Hashes the package name with Md5Util and appends '/', giving each app its own directory
		// name.
		return Md5Util.md5(context.getPackageName()) + "/";
	}

	/**
	 * Get application's download path in SDcard, return the full path end by a
	 * "/"
	 */
	public static String getPackageDownloadPath(Context context) {
		String packageDirName = getPackageDirName(context);
		if (!FileUtil.isSdCardAvailable())
			return "";
		// Returns the app's subdirectory of DOWNLOAD_DIR only when ensurePath succeeds, otherwise
		// an empty string.
		if(FileUtil.ensurePath(DOWNLOAD_DIR + packageDirName, 0)) {
			return DOWNLOAD_DIR + packageDirName;
		}
		return "";
	}

	/**
	 * Install apk by package file name
	 * 
	 * @param context
	 *            The context of activity
	 * @param packageFile
	 *            The full path name of apk file
	 */
	public static void installApk(Context context, String packageFile) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + packageFile),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * Start download service to download an apk file
	 * 
	 * @param context
	 *            The context of activity
	 * @param packageName
	 *            The game name passed to the service
	 * @param downloadUrl
	 *            The url of the apk file
	 */
	public static void startDownloadService(Context context,
			String packageName, String downloadUrl) {
		// The values travel as extras under the keys gameName and downloadApkUrl.
		Intent downloadIntent = new Intent(context, DownloadApkService.class);
		Bundle bundle = new Bundle();
		bundle.putString("gameName", packageName);
		bundle.putString("downloadApkUrl", downloadUrl);
		downloadIntent.putExtras(bundle);
		context.startService(downloadIntent);
	}

	/*
	 * Launch a package by package name
	 */
	public static void launchPackage(Context context, String packageName) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					packageName, 0);
			// Finds the package's launcher activities and starts the first one. A package that is
			// not installed, or has no launcher activity, results in no action.
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pi.packageName);
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);

			ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
			if (ri != null) {
				String pname = ri.activityInfo.packageName;
				String className = ri.activityInfo.name;
				Intent intent = new Intent(Intent.ACTION_MAIN);
				ComponentName cn = new ComponentName(pname, className);
				intent.setComponent(cn);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

	}

	public static void openApp(Context context, String packageName) {
		launchPackage(context, packageName);
	}

	public static void downloadGame(Context context, String gameName, String downloadUrl) {
		startDownloadService(context, gameName, downloadUrl);
	}
}
