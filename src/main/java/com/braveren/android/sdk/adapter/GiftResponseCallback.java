/*
 * Handles the reply to GiftAdapter.applyGift, closing the loading dialog before anything else.
 * Code "1" shows the card number, stores it as card_num in the gift at selectedPosition and
 * refreshes the list, which switches that row to copy mode. Any other code, a request error or a
 * JSON error shows the server's message instead.
 */
package com.braveren.android.sdk.adapter;

import android.util.Log;

import com.braveren.android.sdk.util.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class GiftResponseCallback implements ResultCallback {

    final GiftAdapter giftAdapter;

    GiftResponseCallback(GiftAdapter giftAdapter){
        this.giftAdapter = giftAdapter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects the dispatcher to deliver a JSONObject; a null result is passed on and
        // ignored once the loading dialog closes.
        handleGiftResponse((JSONObject) result);
    }

    @Override
    public void onError(String errMsg) {
        giftAdapter.dismissLoading();
        giftAdapter.showClauseDialog("提示",errMsg);
    }

    public void handleGiftResponse(JSONObject response){
        giftAdapter.dismissLoading();
        if(response != null){
            try {
                String code = response.getString("code");
                if(code.equals("1")){
                    JSONObject cardInfo = response.getJSONObject("data").getJSONObject("card_info");
                    String cardNumber = cardInfo.getString("card_number");
                    giftAdapter.showClauseDialog("激活码",cardNumber);
                    //记录激活码，列表刷新后按钮变为“点击复制”
                    HashMap map = (HashMap)giftAdapter.gifts.get(giftAdapter.selectedPosition);
                    map.put("card_num", cardNumber);
                    Log.v("GiftAdapter", "card_number---------"+cardNumber);
                    giftAdapter.notifyDataSetChanged();
                }else{
                    giftAdapter.showClauseDialog("提示",response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    giftAdapter.showClauseDialog("提示",response.getString("msg"));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
