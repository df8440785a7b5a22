package com.braveren.android.sdk.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.braveren.android.sdk.util.CommonUtil;

class RechargeClickListener implements View.OnClickListener {

    final RechargeActivity w;

    RechargeClickListener(RechargeActivity w) {
        this.w = w;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.hideKeyboard(w);
        boolean showConfirmMessage = false;
        String confirmMessage;
        if (w.checkMinimumAmount(w.amount)) {
            confirmMessage = "充值金额:" + w.amount
                    + "元";
            switch (w.payType) {
                case 1:
                case 2:
                    confirmMessage = "充值金额："
                            + w.amount
                            + "元, 请确认您的支付宝余额大于充值金额,否则请您先充值到余额宝！储蓄卡或信用卡支付，单笔限额500元，每日限额500元，每月限额500元";
                    showConfirmMessage = true;
                    break;
                case 12:
                    String Moneys = w.rechargeAmountText
                            .getText().toString()
                            .replace("您的充值金额为(元):", "")
                            .replace("元", "");
                    String Moneyw = w.moneyText
                            .getText().toString()
                            .replace("元", "")
                            .replace(" ", "")
                            .replace("您的钱包余额为:",
                                    "").replace("未知",
                                    "");
                    float money_s = 0;
                    if (!TextUtils.isEmpty(Moneys)) {
                        money_s = Float.valueOf(Moneys);
                    }
                    float money_w = 0;
                    if (!TextUtils.isEmpty(Moneyw)) {
                        money_w = Float.valueOf(Moneyw);
                    }
                    if (money_w < money_s) {
                        CommonUtil
                                .showAlertDialog(
                                        w,
                                        "请先充值到钱包",
                                        "对不起，您的钱包余额不够,请到充值到钱包",
                                        android.R.drawable.ic_dialog_info,
                                        new RechargeRetryListener(
                                                this),
                                        null, false);
                        return;
                    }
                    showConfirmMessage = true;
                    break;
                default:
                    confirmMessage = "充值金额:" + w.amount
                            + "元";
                    showConfirmMessage = true;
                    break;
            }
            if (showConfirmMessage) {
                w.submitRecharge();
            }
        } else {
            w.customAmountEdit.setText("");
            w.ratioAlipayText
                    .setTextColor(Color
                            .parseColor("#9A9A9A"));
            w.ratioAlipayText.setText("");
            if ((w.getAppId()
                    .equals("demo_app_1") && w
                    .getAccountName().equals(
                            "demo_user_1"))
                    || (w.getAppId().equals(
                            "demo_app_2") && w
                            .getAccountName()
                            .equals("demo_user_2"))
                    || (w.getAppId().equals(
                            "demo_app_3") && w
                            .getAccountName()
                            .equals("demo_user_3"))) {
                CommonUtil.showToast(w,
                        "单次充值最低0.01元起，请重新输入金额");
            } else {
                CommonUtil.showToast(w,
                        "单次充值最低1元起，请重新输入金额");
            }
        }
    }

}
