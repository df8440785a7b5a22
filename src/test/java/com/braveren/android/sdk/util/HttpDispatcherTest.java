/*
 * Sends requests through HttpDispatcher.send to the stub server. A reply the dispatcher can parse
 * reaches the callback as a JSONObject, and failures reach it as a message string. The one-element
 * result array lets the anonymous callback write the answer while each test polls until it is set.
 * Cases cover a form post over HTTP and over HTTPS, an offline device, and a reply that cannot be
 * parsed.
 */
package com.braveren.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.DeviceInfoRequest;
import com.braveren.android.sdk.request.PasswordRequest;
import com.braveren.android.sdk.request.RequestContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class HttpDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-element array, so the anonymous callback can store either a parsed reply or an error
     * string.
     */
    private final Object[] result = new Object[1];
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(Object r) {
            result[0] = r;
        }

        @Override
        public void onError(String err) {
            result[0] = err;
        }
    };

    @Before
    public void startServer() throws Exception {
        SdkServer.start();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.settle();
        SdkServer.stop();
    }

    private void activate(Integer gameId) throws Exception {
        // An activation request whose gameId is the only varied field; it is posted to active.php,
        // and the call waits for the callback.
        DeviceInfoRequest request = new DeviceInfoRequest(gameId, "p", "r", "mac", "imei", 480, 800,
                "m", "android", "4.4", 1, "0", "sign", "brand", "123");
        HttpDispatcher.send(context, new RequestContext("http://sy.api.game-platform.example/sdk/active/active.php",
                context, request, new RequestConfig()), callback);
        TestSupport.idleUntil(() -> result[0] != null);
    }

    @Test
    public void formPostsOverHttpAndHttpsReachTheServerAndTheParsedReplyTheCallback() throws Exception {
        activate(1);
        JSONObject reply = (JSONObject) result[0];
        assertEquals(1, reply.getInt("code"));
        // The server issues a device number starting with "DN" and records the request's form
        // fields, here gameid=1.
        assertTrue(reply.getJSONObject("data").getString("deviceno").startsWith("DN"));
        assertTrue(SdkServer.requests.get(0).contains("gameid=1"));

        result[0] = null;
        // The HTTPS password change reaches the same server and updates player1's stored password
        // to "abcdef".
        PasswordRequest change = new PasswordRequest(10001, "0", "", 1, "s", 1, "", "", "", "", "player1", "123456", "abcdef");
        HttpDispatcher.send(context, new RequestContext("https://api.gamesdk.example/action/changepasswd.php",
                context, change, new RequestConfig()), callback);
        TestSupport.idleUntil(() -> result[0] != null);
        assertEquals(1, ((JSONObject) result[0]).getInt("code"));
        assertEquals("abcdef", SdkServer.accounts.get("player1").password);
    }

    @Test
    public void offlineRequestReportsNoNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the callback gets the no-network message.
        shadowOf(cm).setActiveNetworkInfo(null);
        activate(1);
        assertEquals("当前网络不可用，请先连接Internet！", result[0]);
    }

    @Test
    public void unparsableReplyReportsARequestError() throws Exception {
        // An unknown path with every request field null or 0 yields a reply that cannot be parsed,
        // which is reported as a request error.
        HttpDispatcher.send(context, new RequestContext("http://sy.api.game-platform.example/no/such.php",
                context, new DeviceInfoRequest(1, null, null, null, null, 0, 0, null, null, null, 0, null, null, null, null),
                new RequestConfig()), callback);
        TestSupport.idleUntil(() -> result[0] != null);
        assertEquals("请求出错或网络不佳", result[0]);
    }
}
