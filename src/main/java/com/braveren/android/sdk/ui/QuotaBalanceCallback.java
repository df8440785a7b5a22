/*
 * Shows the wallet balance of RechargeByQuotaActivity in quotaBalanceCountTextView: code 1 writes
 * the money value, while a failed request, a null reply, another code or a JSON error writes a red
 * "未知" instead.
 */
package com.braveren.android.sdk.ui;

import android.text.Html;
import android.widget.Toast;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个解析返回的JSON对象,该对象返回用户的余额
 */
class QuotaBalanceCallback implements ResultCallback {

    final RechargeByQuotaActivity activity;

    QuotaBalanceCallback(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void onSuccess(Object result) {
        handleBalanceResponse((JSONObject)result);
    }

    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        Toast.makeText(this.activity, "请求失败", Toast.LENGTH_SHORT).show();
        this.activity.quotaBalanceCountTextView.setText(Html.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));
    }

    /**
     * QuotaRechargeClickListener parses this text back into a number, so the prefix, spaces and
     * "元" suffix written here must stay in step with its replacements.
     */
    public void handleBalanceResponse(JSONObject result) {
        this.activity.hideLoading();
        // message starts as the timeout text and becomes msg once read, so a JSON error before
        // that read toasts the timeout text.
        String message = "请求超时,请尝试手动刷新。";
        try {
            if (result != null) {
                message = result.getString("msg");
                // optInt yields 0 for a missing code, which lands in the unknown branch instead of
                // throwing.
                if (result.optInt("code") == 1) {
                    this.activity.quotaBalanceCountTextView.setText("您的钱包余额为: " + result.getJSONObject("data").getString("money") + " 元");
                } else {
                    LogUtil.logError("37_wallet", message);
                    this.activity.quotaBalanceCountTextView.setText(Html.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));
                }
                 return;
            }
            Toast.makeText(this.activity, "请求超时,请尝试手动刷新。", Toast.LENGTH_SHORT).show();
            this.activity.quotaBalanceCountTextView.setText(Html.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            this.activity.quotaBalanceCountTextView.setText(Html.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));
        }
    }



}
