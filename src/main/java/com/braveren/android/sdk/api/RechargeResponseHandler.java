/*
 * Turns the partner server's order reply into a UC SDK payment. On what 1 with state 1, Gson maps
 * the data string to a PayBean whose order id, server id and money fill a PaymentInfo.
 * UCGameSDK.pay then runs with the adapter's context and a UcPayCallback that reports to the given
 * RechargeCallBack. A network failure, other what values and any exception end in rechargeFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.google.gson.Gson;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

class RechargeResponseHandler extends Handler {
	private final RechargeCallBack callback;
	final UCSdkAdapter owner;
	RechargeResponseHandler(UCSdkAdapter owner,RechargeCallBack callback){
		this.owner = owner;
		this.callback = callback;
	}
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 1: {// 成功获取订单信息
			try {
				JSONObject json = new JSONObject(msg.obj.toString());
				// This reply uses "state" and upper-case "MSG", not the "code" and "msg" of the
				// login reply. A state other than 1 reports the server's message.
				int code = json.getInt("state");
				if (code == 1) {
					String payInfo = json.getString("data");
					Gson gson = new Gson();
					PayBean payBean = gson.fromJson(payInfo, PayBean.class);
					PaymentInfo paymentInfo = new PaymentInfo();
					paymentInfo.setCustomInfo(payBean.getOrderid());
					// The server id must be a decimal integer string. "12" gives 12, while "s1"
					// throws and ends as the generic pay failure in the outer catch.
					paymentInfo.setServerId(Integer.parseInt(payBean.getServerId()));
					paymentInfo.setAmount( payBean.getMoney());
					try {
						UCGameSDK.defaultSDK().pay(owner.context, paymentInfo, new UcPayCallback(this,callback));
					} catch (UCCallbackListenerNullException e) {
						callback.rechargeFaile("充值失败");
					}
				} else {
					callback.rechargeFaile(json.getString("MSG"));
				}
			} catch (Exception e) {
				callback.rechargeFaile("支付失败，请稍后重试");
			}
		}
			break;

		case -1: {// 请求失败
			callback.rechargeFaile("网络错误，请稍后重试");
		}
			break;
		default: {
			callback.rechargeFaile("支付失败，请稍后重试");
		}
			break;
		}
	}
	
}
