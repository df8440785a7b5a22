/*
 * Sends form-encoded POST requests, builds query URLs from parameter maps and reports whether a
 * network is connected. requestAsync wraps a RequestContext in a RequestTask, runs it on the
 * shared TaskExecutor pool, and routes its outcome through a ResultHandler to a ResultCallback.
 * The task calls postRequest, which posts context.params to context.url and hands a 200 body to
 * context.config.parse. Checked failures in postRequest are logged and come back as null.
 */
package com.braveren.android.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.braveren.android.sdk.request.RequestContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class HttpDispatcher {

    /*
         * 发送请求
         *
         * @param context
         * 请求上下文
         * @return 解析后的结果
         */
    public static Object postRequest(RequestContext context) {
        // Stays null unless the status is 200 and parsing succeeds, so non-200 replies and caught
        // exceptions both yield null.
        Object result = null;
        try {
            // With no params or no target it returns null before any network call, and callers
            // treat that like a failed request.
            if (context.params == null || context.params.size() <= 0 || TextUtils.isEmpty(context.url)) {
                return null;
            }
            BasicHttpParams params = new BasicHttpParams();
            // Connect timeout is 5000 ms and socket read timeout is 10000 ms; a slower server
            // raises an IOException that is caught below, and the call returns null.
            HttpConnectionParams.setConnectionTimeout(params, 5000);
            HttpConnectionParams.setSoTimeout(params, 10000);
            // A new client is built for each call, so no connection state is shared between
            // requests.
            HttpClient httpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(context.url);
            // Keys and values are form-encoded in UTF-8 into the body, in the HashMap's iteration
            // order.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(toNameValuePairs(context.params), "UTF-8");
            httpPost.setEntity(entity);

            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                // The RequestContext's config turns the body into the result object; a
                // JSONException from it is logged and yields null.
                result = context.config.parse(json);
            }

        } catch (ClientProtocolException e) {
            LogUtil.logException("NetUtil", e.getLocalizedMessage(), e);
        } catch (IOException e) {
            LogUtil.logException("NetUtil", e.getLocalizedMessage(), e);
        } catch (JSONException e) {
            LogUtil.logException("NetUtil", e.getLocalizedMessage(), e);
        }
        return result;
    }

    /*
         * 拼装请求参数
         *
         * @param params
         * 请求参数
         * @param path
         * 请求路径(不包括参数)
         * @return 拼装好的URL
         */
    public static synchronized String buildUrl(HashMap<String, Object> params,
                                               String path) {
        // Returns null for a null or empty map or an empty path, so callers must check the result
        // before use.
        if (params == null || params.size() <= 0 || TextUtils.isEmpty(path)) {
            return null;
        }

        // Produces path?k1=v1&k2=v2 with values UTF-8 URL-encoded and keys appended as they are,
        // e.g. "/p" with {a: "x y"} gives "/p?a=x+y". Pair order follows HashMap iteration and is
        // not fixed.
        StringBuilder url = new StringBuilder(path);
        url.append("?");
        Set<String> keySet = params.keySet();

        for (String key : keySet) {
            try {
                url.append(key)
                        .append("=")
                        .append(URLEncoder
                                .encode(params.get(key).toString(), "UTF-8"))
                        .append("&");
            } catch (UnsupportedEncodingException e) {
                LogUtil.logError("NetUtil", e.getLocalizedMessage());
            }
        }

        // Drops the trailing & left by the last pair; the map is non-empty here, so the last
        // character is that &.
        url.deleteCharAt(url.length() - 1);

        return url.toString();
    }

    /**
     * 转换参数格式
     */
    public static synchronized List<NameValuePair> toNameValuePairs(
            HashMap<String, Object> param) {
        // Builds one pair per key from the value's toString. A key mapped to null throws
        // NullPointerException here, and when called from postRequest that exception is not among
        // the caught types.
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        Set<String> keySet = param.keySet();
        for (String key : keySet) {
            pairs.add(new BasicNameValuePair(key, param.get(key).toString()));
        }
        return pairs;
    }

    /*
         * 异步请求
         *
         * @param context
         * 当前上下文
         * @param requestContext
         * 请求信息
         * @param resultCallback
         * 结果回调
         */
    public static void requestAsync(Context context, RequestContext requestContext, ResultCallback resultCallback) {
        // ResultHandler uses Handler's no-argument constructor, which binds to the calling
        // thread's Looper. requestAsync must therefore run on a thread with a Looper, and the
        // callback is invoked on that thread.
        ResultHandler handler = new ResultHandler(resultCallback);
        RequestTask requestTask = new RequestTask(context, requestContext, handler);
        // 放入线程池中执行
        TaskExecutor.getInstance().execute(requestTask);
    }

    /**
     * Alias of requestAsync with the same arguments.
     */
    public static void send(Context context, RequestContext requestContext, ResultCallback resultCallback) {
        requestAsync(context, requestContext, resultCallback);
    }

    /**
     * 网络连接是否可用
     *
     * @param context
     * @return true: 可用，false: 不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and the check below turns
        // that into false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // 获取当前网络状态
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前上网方式（WIFI或者其他）
     *
     * @param context
     * @return 返回null表示没有在上网
     */
    public static Integer getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns a ConnectivityManager TYPE_ constant boxed as Integer, or null when no active
        // network is available, so callers must null-check before unboxing.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // 获取当前网络状态
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            // 获取网络类型
            return activeNetInfo.getType();
        }
        return null;
    }

    /**
     * 拼接查询请求路径
     */
    public static synchronized String buildQueryUrl(
            HashMap<String, Object> params, String path) {
        // Same checks and output as buildUrl: null for an empty map or path, otherwise
        // path?key=encodedValue pairs joined by & in HashMap order.
        if (params == null || params.size() <= 0 || TextUtils.isEmpty(path)) {
            return null;
        }

        StringBuilder url = new StringBuilder(path);
        url.append("?");
        Set<String> keySet = params.keySet();

        for (String key : keySet) {
            try {
                url.append(key)
                        .append("=")
                        .append(URLEncoder
                                .encode(params.get(key).toString(), "UTF-8"))
                        .append("&");
            } catch (UnsupportedEncodingException e) {
                LogUtil.logError("NetUtil", e.getLocalizedMessage());
            }
        }

        // Removes the final &, as in buildUrl.
        url.deleteCharAt(url.length() - 1);

        return url.toString();
    }
}
