/*
 * Gathers static helpers shared by an Android SDK's screens and services: unit conversion, dialogs
 * and toasts, a WebView that appears once its first page finishes, soft-keyboard control, alarm
 * scheduling, and device, network and installed-app queries. The WebView path ties three types
 * together. createWebView shows a spinner dialog and hands it to a ProgressChromeClient that
 * dismisses it at 100 percent. It hands the view, its layout, the activity and the scroll view to
 * a PageLoadWebViewClient that attaches them to the window. Screen width and height are both
 * parsed from one "width*height" string built by getScreenResolution, and the app list and alarm
 * period go through LoginManager storage.
 */
package com.braveren.android.sdk.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.braveren.android.sdk.session.SessionManager;
import com.braveren.android.sdk.ui.JSplugin;
import com.braveren.android.sdk.widget.LoadingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {
	
	/**
	 * Converts density-independent pixels with the display metrics of the context's resources,
	 * then truncates toward zero; 10 dp at density 1.5 gives 15 px, and 10.5 dp gives 15.75, cast
	 * to 15.
	 */
	public static int dpToPx(Context context, float dp) {
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
	
    /**
     * Builds a LoadingDialog in spinner style, applies title, message and flags, and shows it
     * before returning, so the caller gets a dialog that is already visible and must be dismissed
     * by someone else.
     */
    public static ProgressDialog showProgressDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new LoadingDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Returns null when posid equals 1000005, after clearing the session and handing the URL to an
     * external ACTION_VIEW activity. Any other posid returns a WebView that is not yet in a view
     * hierarchy, because PageLoadWebViewClient adds it when the first page finishes.
     */
    public static WebView createWebView(Activity context, String url, int posid) {

        WebView webView = null;

        if (posid == 1000005) {

            SessionManager.getInstance().clear();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

        } else {

            // The dialog is neither cancelable nor indeterminate, so it stays up until
            // ProgressChromeClient sees progress reach 100.
            ProgressDialog dialog = showProgressDialog(context, null, null, false, false);

            final ScrollView scrollView = new ScrollView(context);
            final LinearLayout layout = new LinearLayout(context);

            scrollView.setBackgroundColor(0xFFF2F2F2);
            layout.setBackgroundColor(0xFFF2F2F2);
            webView = new WebView(context);

            layout.setPadding(0, 0, 0, 0);

            scrollView.addView(layout);
            WebSettings settings = webView.getSettings();

            // The URL is requested before JavaScript, zoom and the two clients are configured; all
            // of that is set later in this same call.
            webView.loadUrl(url);

            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.supportZoom();
            settings.setUseWideViewPort(true);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Before API 17 every public method of the bridge, getClass() included, reaches the page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.addJavascriptInterface(new JSplugin(), "androidJSPlug");
            }
            // The scroll view wraps the layout, and neither the layout, the scroll view nor the
            // WebView is attached here; PageLoadWebViewClient adds them on the first finished
            // page.
            webView.setOnTouchListener(new WebTouchListener());
            webView.setWebChromeClient(new ProgressChromeClient(dialog));
            webView.setWebViewClient(new PageLoadWebViewClient(webView, layout, context, scrollView));
        }
        return webView;
    }

    /**
     * Width and height are read as dp and converted with dpToPx, so a 40 by 40 request on a
     * density-2 screen gives an 80 by 80 px box with the given gravity.
     */
    public static FrameLayout.LayoutParams createLayoutParams(Context context, int width, int height, int gravity) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(context, width), dpToPx(context, height));

        layoutParams.gravity = gravity;
        return layoutParams;
    }
    
    public static String getDefaultCode() {
        return "0";
    }
    
    /**
     * Joins every line with no separator, because readLine drops line endings, so "a\nb" becomes
     * "ab". An IOException stops reading and returns whatever was read so far. The input stream is
     * closed in every case.
     */
    public static String readStream(InputStream inStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    
    /**
     * Lower-cases the Md5Util result using the device's default locale.
     */
    public static String toLowerMd5(String s) {
        String value = Md5Util.md5(s);
        return value.toLowerCase(Locale.getDefault());
    }

    /**
     * Uses the currently focused view's window token; when nothing has focus, hideSoftInput does
     * nothing.
     */
    public static void hideKeyboard(Activity context) {
        hideSoftInput(context, context.getCurrentFocus());
    }

    public static void hideSoftInput(Activity context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds a custom toast with a named background drawable, a logo on the left and a single-line
     * white 14sp greeting after the passport text, then shows it at the top centre. Drawables are
     * looked up by name through ResourceUtil.
     */
    public static void showWelcomeToast(Activity context, String passport) {
        Toast toast = new Toast(context);

        FrameLayout layout = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(ResourceUtil.getDrawableId(context, "sq_login_welcome"));

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.CENTER_VERTICAL;
        logoParams.bottomMargin = 10;
        logoParams.topMargin = 10;
        logoParams.leftMargin = 10;
        logoParams.rightMargin = 5;

        ImageView logoView = new ImageView(context);
        logoView.setBackgroundResource(ResourceUtil.getDrawableId(context, "sq_logo"));

        layout.addView(logoView, logoParams);

        TextView textView = new TextView(context);
        textView.setSingleLine();
        textView.setTextSize(14);
        textView.setTextColor(0xffffffff);
        textView.setText(passport + ",欢迎您回来！");
        textView.setGravity(Gravity.CENTER);

        // The text view is as wide as the screen, so the frame grows to screen width and CENTER
        // places the greeting in the middle of the screen.
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(CommonUtil.getScreenWidth(context), LayoutParams.FILL_PARENT);
        textParams.gravity = Gravity.CENTER;

        layout.addView(textView, textParams);

        toast.setView(layout);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(5);
        toast.show();
    }

    /**
     * Cancels any alarm with the same PendingIntent (request code 2, this service class) before
     * setting a repeating ELAPSED_REALTIME alarm, so a second call replaces the schedule rather
     * than adding one. The first run fires waitTime ms from now.
     */
    public static void scheduleRepeatingAlarm(Context context, long waitTime, long defaultInterval, Class serviceType) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, serviceType);
        PendingIntent alarmIntent = PendingIntent.getService(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long firstTime = SystemClock.elapsedRealtime() + waitTime;

        // The stored period defaults to 4 hours (14,400,000 ms). A stored value under 30 minutes
        // is replaced by defaultInterval, so 20 minutes becomes defaultInterval while 1 hour is
        // kept.
        final long period = LoginManager.getInstance().getLong(context, 0, "37wan_notification", "prt", 4 * 60 * 60 * 1000L);
        long interval = period < 30 * 60 * 1000L ? defaultInterval : period;

        alarmManager.cancel(alarmIntent);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTime, interval, alarmIntent);

    }
    
    /**
     * Focuses the field, asks the input method to show, then puts the cursor after the existing
     * text; for "abc" the selection is set to 3.
     */
    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
        editText.setSelection(editText.getText().toString().length());
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * The positive button is always added with the label YES. The icon is set only when non-zero,
     * and the NO button only when noListener is non-null.
     */
    public static void showAlertDialog(Context context, String alert, String message, int icon, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener,
            boolean cancelable) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (icon != 0)
            alertDialog.setIcon(icon);

        alertDialog.setTitle(alert);

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("YES", yesListener);

        if (noListener != null)
            alertDialog.setNegativeButton("NO", noListener);

        alertDialog.setCancelable(cancelable);

        alertDialog.create().show();
    }
    
    /**
     * Works like showAlertDialog with custom labels: a null or empty label falls back to YES or
     * NO, and a null icon is skipped.
     */
    public static void showAlertDialogWithButtons(Context context, String alert, String message, Integer icon, DialogInterface.OnClickListener yesListener,
            String yes, DialogInterface.OnClickListener noListener, String no, boolean cancelable) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (icon != null)
            alertDialog.setIcon(icon.intValue());

        alertDialog.setTitle(alert);

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(TextUtils.isEmpty(yes) ? "YES" : yes, yesListener);

        if (noListener != null)
            alertDialog.setNegativeButton(TextUtils.isEmpty(no) ? "NO" : no, noListener);
        
        alertDialog.setCancelable(cancelable);

        alertDialog.create().show();
    }
    
    /**
     * Looks only at the last character. A letter, digit or underscore is left alone; any other
     * character is removed only when the text is longer than passwordLength. With passwordLength
     * 6, "abc!" stays and "abcdefg!" loses its "!". Any exception is logged and swallowed.
     */
    public static void filterTrailingInput(Editable password, int passwordLength) {
        try {
            String lastPassword = password.toString();
            int lastLength = lastPassword.length();
            if (lastLength > 0) {
                char ch = lastPassword.charAt(lastLength - 1);
                if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || ch == '_') {
                } else {
                    if (lastLength > passwordLength) {
                        password.delete(lastLength - 1, lastLength);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("CommonUtil", "edittext error");
        }
    }
    
    /**
     * Starts chmod as a separate process without waiting for it or reading its exit status; only a
     * failure to start it is caught.
     */
    public static void chmodFile(String permissionStr, String file) {
        try {
            final String[] command = { "chmod", permissionStr, file };
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns true only when Wi-Fi network info exists and reports both available and connected.
     * Other network types are not consulted, so this and isWifiConnected always agree.
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo == null || !netInfo.isAvailable() || !netInfo.isConnected()) {

            return false;

        } else {

            return true;
        }
    }
    
    public static boolean isWifiConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Returns whole seconds since the Unix epoch as an int; toMillis(true) ignores the
     * daylight-saving flag.
     */
    public static int getTimestamp() {
        Time nowTime = new Time("GMT+8");

        nowTime.setToNow();

        long time = nowTime.toMillis(true);

        return (int) (time / 1000);
    }
    
    /**
     * Builds a JSON array of {package, name} objects for each non-system installed package and
     * compares its text with the copy cached in LoginManager under apps/data. It writes only when
     * the two differ and returns the current list either way.
     */
    public static String getInstalledAppsJson(Activity context) {

    	String json = LoginManager.getInstance().getString(context, 0, "apps", "data", "");
            PackageManager pckMan = context.getPackageManager();
            List<PackageInfo> appList = pckMan.getInstalledPackages(0);
            JSONArray array = new JSONArray();
            for (int i = 0; i < appList.size(); i++) {
                PackageInfo pi = appList.get(i);

                // A package counts as system when FLAG_SYSTEM is set in its application flags;
                // those are left out.
                boolean filterSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;

                if (!filterSysApp) {
                    JSONObject packageJson = new JSONObject();
                    final ApplicationInfo applicationInfo = pi.applicationInfo;
                    String name = pckMan.getApplicationLabel(applicationInfo).toString();
                    String pname = applicationInfo.packageName;

                    try {
                        packageJson.put("package", pname);
                        packageJson.put("name", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(packageJson);
                }
            }
            
            final String jsonData = array.toString();
            
            if (!json.equals(jsonData)) {
                json = jsonData;
                LoginManager.getInstance().putString(context, 0, "apps", "data", json);
            }

        return json;
    }
    
    /**
     * Falls back to the system-property lookup when Wi-Fi info gives a null or empty MAC. A
     * fallback value has its colons removed and a fixed prefix added, so callers can receive
     * either format.
     */
    public static String getMacAddress(Context context) {
        // wifi mac地址
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();
        if (TextUtils.isEmpty(mac)) {
            mac = getMacFromSystemProperties(context);
        }
        return mac;
    }
    
    /**
     * Only non-system packages are matched, so a system app with this package name reports false;
     * the scan stops at the first match.
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        boolean installed = false;

        PackageManager pckMan = context.getPackageManager();
        List<PackageInfo> appList = pckMan.getInstalledPackages(0);
        for (int i = 0; i < appList.size(); i++) {
            PackageInfo pi = appList.get(i);

            boolean filterSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;

            if (!filterSysApp && pi.applicationInfo.packageName.equals(appPackageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }
    
    /**
     * Compares dot-separated parts from the left up to the shorter length, as integers or, when
     * either part fails to parse, as strings. If all shared parts are equal, a longer remote wins.
     * Local 1.9 with remote 1.10 gives true (10 > 9), local 1.2 with remote 1.2.1 gives true, and
     * local 1.2.1 with remote 1.2 gives false.
     */
    public static boolean isVersionNewer(String localVersion, String remoteVersion) {
        String[] remoteVersionParts = remoteVersion.split("\\.");
        String[] localVersionParts = localVersion.split("\\.");
        int count = remoteVersionParts.length > localVersionParts.length ? localVersionParts.length : remoteVersionParts.length;
        for (int i = 0; i < count; ++i) {
            try {
                if (Integer.valueOf(remoteVersionParts[i]) > Integer.valueOf(localVersionParts[i]))
                    return true;
                if (Integer.valueOf(remoteVersionParts[i]) < Integer.valueOf(localVersionParts[i]))
                    return false;
            } catch (Exception e) {
                if (remoteVersionParts[i].compareTo(localVersionParts[i]) > 0)
                    return true;
                if (remoteVersionParts[i].compareTo(localVersionParts[i]) < 0)
                    return false;
            }
        }
        return remoteVersionParts.length > localVersionParts.length;
    }
    
    public static String getDeviceModel() {
        return Build.MODEL;
    }
    
    /**
     * Returns an empty string instead of null when no device id is available.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId() == null ? "" : tm.getDeviceId();
    }
    
    /**
     * Parses the text before '*' in the resolution string; "1080*1920" gives 1080.
     */
    public static int getScreenWidth(Context context) {
        String resolution = getScreenResolution(context);
        String width = resolution.substring(0, resolution.indexOf("*"));
        return Integer.valueOf(width);
    }

    /**
     * Parses the text after '*'; "1080*1920" gives 1920.
     */
    public static int getScreenHeight(Context context) {
        String resolution = getScreenResolution(context);
        String height = resolution.substring(resolution.indexOf("*") + 1);
        return Integer.valueOf(height);

    }
    
    public static String getPhoneNumber(Context context) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phone.getLine1Number();
    }
    
    /**
     * Runs BackgroundTask on a new thread and returns at once without keeping a handle to it.
     */
    public static void runInBackground(Context context) {
        Runnable runner = new BackgroundTask(context);
        new Thread(runner).start();
    }
    
    /**
     * Returns a Configuration constant such as ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) by reflection; the class object is
     * passed as receiver, which a static method ignores. Exceptions are logged and swallowed, and
     * the prefix is added only to a non-empty result.
     */
    private static String getMacFromSystemProperties(Context context) {
        String macAddress = "";
        try {
            Class<?> mClass = Class.forName("android.os.SystemProperties");
            Method get = mClass.getMethod("get", String.class, String.class);
            macAddress = (String) (get.invoke(mClass, "net.local.mac", ""));

            macAddress = macAddress.replaceAll(":", "");

        } catch (Exception e) {
            LogUtil.logError("examplegames", "mac: Exception");
        }

        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = "exampletv_" + macAddress;
        }
        return macAddress;

    }
    
    /**
     * Formats the display size as "width*height", for example "1080*1920". Height is read first,
     * so a failure on the width read still gives "0*height", and a failure on the first read gives
     * "0*0".
     */
    private static String getScreenResolution(Context context) {

        int heightPixels = 0, widthPixels = 0;

        try {
            heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            return widthPixels + "*" + heightPixels;
        }

        LogUtil.logDebug("CommonUtil", "Run2 Calibration  resolution:" + widthPixels + "*" + heightPixels);
        return widthPixels + "*" + heightPixels;
    }

}
