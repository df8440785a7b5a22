package com.braveren.android.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import com.braveren.android.sdk.entity.MultiResultListener;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's multiconfig settings and signs the requests that a channel adapter sends to the
 * SDK's server: sign = md5(gameid + channel + appid + time + appkey), appkey being the game's.
 */
public class ParamsSigner {

    /**
     * The properties file of that name in the app's assets, or null when there is none.
     */
    public static Properties loadProperties(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            Properties properties = new Properties();
            properties.load(in);
            in.close();
            return properties;
        } catch (IOException e) {
            // A missing file also lands here.
            return null;
        }
    }

    /**
     * Keeps the channel's multiconfig settings as the config string the requests are signed with.
     */
    public static void prepare(Context context) {
        Properties properties = loadProperties(context, "multiconfig");
        // Without the file the stored config is "{}", and every field then signs as "".
        JSONObject config = properties == null ? new JSONObject() : new JSONObject((java.util.Map) properties);
        ConfigLoader.prefs(context).edit().putString("config", config.toString()).commit();
    }

    public static RequestParams addBaseParams(Context context, RequestParams params) {
        JSONObject config;
        try {
            // Unparsable or empty config, as before prepare has run, falls back to an empty
            // object.
            config = new JSONObject(ConfigLoader.getConfigString(context));
        } catch (JSONException e) {
            config = new JSONObject();
        }
        String gameId = config.optString("gameId");
        String channel = config.optString("usesdk");
        String appId = config.optString("appid");
        // Computed once, so the time field and the signed time agree.
        String time = String.valueOf(CommonUtil.getTimestamp());
        params.put("gameid", gameId);
        params.put("channel", channel);
        params.put("appid", appId);
        params.put("time", time);
        params.put("debug", CommonUtil.getDefaultCode());
        // Example: gameId "1", channel "c", appId "a", time "100" sign md5("1ca100" + appKey).
        params.put("sign", CommonUtil.toLowerMd5(gameId + channel + appId + time + ConfigLoader.getAppKey(context)));
        return params;
    }

    /**
     * addCommonParams, buildBaseParams and sign are aliases of addBaseParams.
     */
    public static RequestParams addCommonParams(Context context, RequestParams params) {
        return addBaseParams(context, params);
    }

    public static RequestParams buildBaseParams(Context context, RequestParams params) {
        return addBaseParams(context, params);
    }

    public static RequestParams sign(Context context, RequestParams params) {
        return addBaseParams(context, params);
    }

    /**
     * The signed base fields plus the order: the verified account, the game's dsid, role,
     * outorderid and pext, the pay type and the amount.
     */
    public static RequestParams buildPayParams(Context context, RequestParams params, String dsid, String payType,
                                               float money, String role, String outorderid, String pext) {
        addBaseParams(context, params);
        // uid is "0" and passport is "" when no verified account was saved.
        params.put("uid", String.valueOf(ConfigLoader.getUid(context)));
        params.put("passport", ConfigLoader.getPassport(context));
        // A null string is sent as "". money is String.valueOf(float), e.g. 6 gives "6.0".
        params.put("dsid", dsid == null ? "" : dsid);
        params.put("payway", payType == null ? "" : payType);
        params.put("money", String.valueOf(money));
        params.put("role", role == null ? "" : role);
        params.put("outorderid", outorderid == null ? "" : outorderid);
        params.put("pext", pext == null ? "" : pext);
        return params;
    }

    public static RequestParams addPayParams(Context context, RequestParams params, String dsid, String payType,
                                             float money, String role, String outorderid, String pext) {
        return buildPayParams(context, params, dsid, payType, money, role, outorderid, pext);
    }

    /**
     * Lets the user pick one of ConstantsHolder.amounts: onSuccess with Bundle "money", or
     * onFailture(-1) when the dialog is cancelled.
     */
    public static void chooseAmount(Context context, final MultiResultListener listener) {
        final int[] amounts = ConstantsHolder.amounts;
        String[] labels = new String[amounts.length];
        for (int i = 0; i < amounts.length; i++) {
            labels[i] = amounts[i] + "元";
        }
        new AlertDialog.Builder(context).setTitle("请选择充值金额")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle result = new Bundle();
                        // which is the tapped index and always within amounts.
                        result.putInt("money", amounts[which]);
                        listener.onSuccess(result);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Picking an item dismisses the dialog without calling this. Only back or
                        // an outside tap cancels it.
                        listener.onFailture(-1, "取消充值");
                    }
                }).show();
    }

    public static void prepareRecharge(Context context, MultiResultListener listener) {
        chooseAmount(context, listener);
    }

    /**
     * Reports the game server the channel's verified user enters, as channel 0 does.
     */
    public static void sendStatistics(Context context, String serverName) {
        RequestParams params = addBaseParams(context, new RequestParams());
        params.put("uid", String.valueOf(ConfigLoader.getUid(context)));
        params.put("passport", ConfigLoader.getPassport(context));
        params.put("stats", serverName == null ? "" : serverName);
        // new Handler() uses the calling thread's looper, so this must be called on a thread that
        // has one.
        HttpClient.request("http://sy.api.game-platform.example/sdk/ext/enter_server.php", params, new Handler());
    }
}
