/*
 * Handles the tap that submits a recharge. After hiding the keyboard it checks owner.amount with
 * checkMinimumAmount, and an amount that passes goes to owner.submitRecharge. The exception is
 * payType 12 when the amount on screen exceeds the wallet balance on screen: a dialog then sends
 * the user to the wallet page instead. An amount that fails clears the custom amount field and the
 * ratio hint, and shows a toast naming the minimum.
 */
package com.braveren.android.sdk.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.braveren.android.sdk.util.CommonUtil;

class RechargeClickListener implements View.OnClickListener {

    final RechargeActivity owner;

    RechargeClickListener(RechargeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.hideKeyboard(owner);
        boolean showConfirmMessage = false;
        String confirmMessage;
        if (owner.checkMinimumAmount(owner.amount)) {
            confirmMessage = "充值金额:" + owner.amount
                    + "元";
            switch (owner.payType) {
                case 1:
                case 2:
                    confirmMessage = "充值金额："
                            + owner.amount
                            + "元, 请确认您的支付宝余额大于充值金额,否则请您先充值到余额宝！储蓄卡或信用卡支付，单笔限额500元，每日限额500元，每月限额500元";
                    showConfirmMessage = true;
                    break;
                // For payType 12 both numbers come from on-screen text, not from owner.amount.
                case 12:
                    // Strips the label and the unit so only the number remains; empty text counts
                    // as 0 below.
                    String amountText = owner.rechargeAmountText
                            .getText().toString()
                            .replace("您的充值金额为(元):", "")
                            .replace("元", "");
                    // Strips the label, unit, spaces and the unknown-balance marker, so a balance
                    // shown as unknown becomes empty and counts as 0, and any positive amount is
                    // refused.
                    String balanceText = owner.moneyText
                            .getText().toString()
                            .replace("元", "")
                            .replace(" ", "")
                            .replace("您的钱包余额为:",
                                    "").replace("未知",
                                    "");
                    float rechargeMoney = 0;
                    if (!TextUtils.isEmpty(amountText)) {
                        rechargeMoney = Float.valueOf(amountText);
                    }
                    float walletMoney = 0;
                    if (!TextUtils.isEmpty(balanceText)) {
                        walletMoney = Float.valueOf(balanceText);
                    }
                    // Example: a balance of 5 and an amount of 10 give 5 < 10, so the dialog opens
                    // and submitRecharge is not called; equal values pass.
                    if (walletMoney < rechargeMoney) {
                        // The dialog's listener gets this object, through which
                        // RechargeRetryListener reaches owner to open the wallet page.
                        CommonUtil
                                .showAlertDialog(
                                        owner,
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
                    confirmMessage = "充值金额:" + owner.amount
                            + "元";
                    showConfirmMessage = true;
                    break;
            }
            // Every branch that gets here has set the flag, so submitRecharge runs whenever the
            // minimum check passed and the wallet check did not return.
            if (showConfirmMessage) {
                owner.submitRecharge();
            }
        } else {
            owner.customAmountEdit.setText("");
            owner.ratioAlipayText
                    .setTextColor(Color
                            .parseColor("#9A9A9A"));
            owner.ratioAlipayText.setText("");
            // For three fixed pairs of app id and account name the toast names 0.01 as the
            // minimum; all others name 1.
            if ((owner.getAppId()
                    .equals("demo_app_1") && owner
                    .getAccountName().equals(
                            "demo_user_1"))
                    || (owner.getAppId().equals(
                            "demo_app_2") && owner
                            .getAccountName()
                            .equals("demo_user_2"))
                    || (owner.getAppId().equals(
                            "demo_app_3") && owner
                            .getAccountName()
                            .equals("demo_user_3"))) {
                CommonUtil.showToast(owner,
                        "单次充值最低0.01元起，请重新输入金额");
            } else {
                CommonUtil.showToast(owner,
                        "单次充值最低1元起，请重新输入金额");
            }
        }
    }

}
