/*
 * Handles the pay button of RechargeByQuotaActivity: it refreshes the ratio text, then calls
 * submitPay unless payIndex is 12 and the wallet balance shown on screen is below the quota.
 */
package com.braveren.android.sdk.ui;

import android.text.TextUtils;
import android.view.View;

import com.braveren.android.sdk.util.CommonUtil;

class QuotaRechargeClickListener implements View.OnClickListener {
    final RechargeByQuotaActivity activity;

    QuotaRechargeClickListener(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void onClick(View v) {
        boolean allowSubmit = true;
        this.activity.updateRatioText(this.activity);
        float quota = this.activity.quota;
        String str = "充值金额:" + quota + "元";
        switch (this.activity.payIndex) {
            case 1:
            case 2:
                str = "充值金额：" + quota + "元, 请确认您的支付宝余额大于充值金额,否则请您先充值到余额宝！储蓄卡或信用卡支付，单笔限额500元，每日限额500元，每月限额500元";
                break;
            // For case 12, "您的钱包余额为: 35.5 元" strips to "35.5", while the red unknown form strips
            // to an empty string and counts as 0, so any positive quota is refused.
            case 12:
                // 从余额文本中取出钱包余额数值
                String balanceText = this.activity.quotaBalanceCountTextView.getText().toString().replace("元", "").replace(" ", "").replace("您的钱包余额为:", "").replace("未知", "");
                float walletBalance = 0.0f;
                if (!TextUtils.isEmpty(balanceText)) {
                    walletBalance = Float.valueOf(balanceText);
                }
                // A short balance shows a dialog whose button opens the wallet through
                // RetryPaymentListener, and submission is skipped.
                if (walletBalance < quota) {
                    CommonUtil.showAlertDialog(this.activity, "请先充值到钱包", "对不起，您的钱包余额不够,请到充值到钱包", android.R.drawable.ic_dialog_info, new RetryPaymentListener(this), null, false);
                    allowSubmit = false;
                    break;
                }
                break;
            default:
                str = "充值金额:" + quota + "元";
                break;
        }
        if (allowSubmit) {
            this.activity.submitPay();
        }
    }


}
