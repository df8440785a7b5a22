/*
 * Sends form posts off the main thread and reports back through an Android Handler. request queues
 * the work on TaskExecutor, and execute encodes the parameters, posts them and reads the whole
 * reply as UTF-8 text. The handler then gets what 1 with the body as obj, or what -1 on an
 * IOException. post does the same as request.
 */
package com.braveren.android.sdk.http;

import android.os.Handler;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a form on a pool thread and answers the handler through sendMessage: what 1 with the
 * reply body as obj, or what -1 when the request fails.
 */
public class HttpClient {

    public static void request(final String url, final RequestParams params, final Handler handler) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // sendMessage runs handleMessage on the handler's own looper thread, not on
                    // this pool thread.
                    handler.sendMessage(handler.obtainMessage(1, execute(url, params)));
                } catch (IOException e) {
                    LogUtil.logException("HttpClient", url, e);
                    handler.sendEmptyMessage(-1);
                }
            }
        });
    }

    public static void post(String url, RequestParams params, Handler handler) {
        request(url, params, handler);
    }

    private static String execute(String url, RequestParams params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Fields go out in insertion order, and a null value is sent empty; e.g. a="1 2" and
        // b=null give a=1+2&b=.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // A connect longer than 5 s or a read stall longer than 10 s throws
            // SocketTimeoutException, an IOException, so the handler gets -1.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // An HTTP error status makes getInputStream throw, which also ends in -1.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Releases the connection on both success and failure.
            connection.disconnect();
        }
    }
}
