/*
 * Passes the result of the UC pay dialog to the game's RechargeCallBack. A successful pay is
 * reported with a UserData rebuilt from values that ConfigLoader holds under the adapter's
 * context.
 */
package com.braveren.android.sdk.api;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

/**
 * Reports the UC pay outcome. Success needs status 0 and a non-null OrderInfo. -500 maps to a
 * cancel, and other codes to a failure.
 */
class UcPayCallback implements UCCallbackListener<OrderInfo> {

	private final RechargeCallBack callback;
	/**
	 * Used only to reach the adapter's context for the ConfigLoader reads.
	 */
	final RechargeResponseHandler owner;
	UcPayCallback(RechargeResponseHandler owner, RechargeCallBack callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	public void onPayResult(int statusCode, OrderInfo orderInfo) {
		 if (statusCode == 0) {// 0 为成功
             if(orderInfo != null){
               	// The numeric field is the current time in whole seconds, found by integer
               	// division of the milliseconds. For example, 12345 ms gives 12. The empty string
               	// and false are passed as fixed values.
               	UserData ud = new UserData(ConfigLoader.getUid(owner.owner.context),
						ConfigLoader.getSessionId(owner.owner.context), "",
						ConfigLoader.getUserName(owner.owner.context),
						Integer.parseInt( System.currentTimeMillis()/1000 + ""),
								false);
            	callback.rechargeSuccess(ud);
    		}else{
    			callback.rechargeFaile("充值失败，请稍后重试");
    		}
         }else if(statusCode == -500){// 用户退出支付
        	 callback.rechargeFaile("取消充值");
         }else{
        	 callback.rechargeFaile("充值失败，请稍后重试");
         }
	}

	@Override
	public void callback(int statusCode, OrderInfo str) {
		onPayResult(statusCode,str);
	}

}
