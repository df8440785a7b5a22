/*
 * Fills a GiftPanel's gift list from the list reply. On code "1" it copies each object of the
 * "getting" array, then the "getted" array, into maps, appends them to the panel's two lists and
 * passes each list to the adapter. Transport, JSON or code failures hide the list, show the retry
 * tip and an alert.
 */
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
		// Shared failure path, also reached from the JSON catch below, so a malformed success
		// reply looks like a network failure.
		owner.dismissProgress();
		owner.showLoadError();
		owner.listView.setVisibility(View.GONE);
		owner.emptyTip.setVisibility(View.VISIBLE);
	}

	public void handleResponse(JSONObject response) {
		owner.dismissProgress();
		try {
			// A null reply only dismisses the progress dialog; list and tip visibility stay as
			// they were.
			if (response != null) {

				// org.json's getString renders a numeric 1 as "1", so both 1 and "1" count as
				// success.
				if (response.getString("code").equals("1")) {
					owner.listView.setVisibility(View.VISIBLE);
					owner.emptyTip.setVisibility(View.GONE);
					int gettingSize = 0;
					// A missing "data" or "getting" key throws JSONException, which goes to the
					// catch and onError.
					final JSONArray gettingData = (response.getJSONObject("data"))
							.getJSONArray("getting");
					if (gettingData != null) {
						gettingSize = gettingData.length();
					}
					for (int i = 0; i < gettingSize; i++) {
						JSONObject giftObj = gettingData.getJSONObject(i);
						// Each gift becomes a map of its top-level keys; nested values stay as the
						// JSONObject or JSONArray found.
						Iterator<String> keys = giftObj.keys();
						HashMap giftMap = new HashMap();
						while (keys.hasNext()) {
							String key = keys.next();
							giftMap.put(key, giftObj.get(key));
						}
						owner.gettingList.add(giftMap);
					}
					// The "getting" list is handed over before "getted", which sets their order on
					// screen.
					owner.adapter.appendGifts(owner.gettingList, true);

					int gettedSize = 0;
					final JSONArray gettedData = (response.getJSONObject("data"))
							.getJSONArray("getted");
					if (gettedData != null) {
						gettedSize = gettedData.length();
					}

					for (int j = 0; j < gettedSize; j++) {
						JSONObject giftObj = gettedData.getJSONObject(j);
						Iterator<String> keys = giftObj.keys();
						HashMap giftMap = new HashMap();
						while (keys.hasNext()) {
							String key = keys.next();
							giftMap.put(key, giftObj.get(key));
						}
						owner.gettedList.add(giftMap);
					}
					// Both arrays empty still counts as success: the list stays visible and a
					// toast says the gifts are not yet on sale.
					if (gettingSize + gettedSize == 0) {
						Toast.makeText(owner.activity, "亲,要等等哦,礼包正在上架中!",
								Toast.LENGTH_SHORT).show();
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
			onError(e.toString());
		}
	}
}
