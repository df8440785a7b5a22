package com.braveren.android.sdk.account;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.braveren.android.sdk.util.ResultCallback;

class GiftListCallback implements ResultCallback {
	final GiftPanel owner;

	GiftListCallback(GiftPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((JSONObject) result);
	}

	@Override
	public void onError(String reason) {
		owner.dismissProgress();
		owner.showLoadError();
		owner.listView.setVisibility(View.GONE);
		owner.emptyTip.setVisibility(View.VISIBLE);
	}

	public void handleResponse(JSONObject response) {
		owner.dismissProgress();
		try {
			if (response != null) {

				if (response.getString("code").equals("1")) {
					owner.listView.setVisibility(View.VISIBLE);
					owner.emptyTip.setVisibility(View.GONE);
					int size = 0;
					final JSONArray data = (response.getJSONObject("data"))
							.getJSONArray("getting");
					if (data != null) {
						size = data.length();
					}
					for (int i = 0; i < size; i++) {
						JSONObject giftObj = data.getJSONObject(i);
						Iterator<String> keys = giftObj.keys();
						HashMap giftMap = new HashMap();
						while (keys.hasNext()) {
							String key = keys.next();
							giftMap.put(key, giftObj.get(key));
						}
						owner.gettingList.add(giftMap);
					}
					owner.adapter.appendGifts(owner.gettingList, true);

					int size2 = 0;
					final JSONArray data2 = (response.getJSONObject("data"))
							.getJSONArray("getted");
					if (data2 != null) {
						size2 = data2.length();
					}

					for (int j = 0; j < size2; j++) {
						JSONObject giftObj = data2.getJSONObject(j);
						Iterator<String> keys = giftObj.keys();
						HashMap giftMap = new HashMap();
						while (keys.hasNext()) {
							String key = keys.next();
							giftMap.put(key, giftObj.get(key));
						}
						owner.gettedList.add(giftMap);
					}
					if (size + size2 == 0) {
						Toast.makeText(owner.activity, "亲,要等等哦,礼包正在上架中!",
								0).show();
					}
					owner.adapter.appendGifts(owner.gettedList, true);

				} else {
					owner.showLoadError();
					owner.listView.setVisibility(View.GONE);
					owner.emptyTip.setVisibility(View.VISIBLE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			owner.showLoadError();
			owner.listView.setVisibility(View.GONE);
			owner.emptyTip.setVisibility(View.VISIBLE);
		}
	}
}
