/*
 * Shared base for every request: a map from parameter names to values that writes itself out as a
 * JSON object. It starts with a fixed "version" entry. Once setSignParams has stored a prefix and
 * key, it can also build a signed string.
 */
package com.braveren.android.sdk.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.braveren.android.sdk.util.CommonUtil;

public abstract class BaseParams extends HashMap implements Serializable {

	private String prefix;

	private String signKey;

	public BaseParams(String version) {
		// Every subclass constructor runs this first, so after construction the map is never empty
		// and always holds version "2.3".
		put("version", "2.3");
	}

	protected void setSignParams(String prefix, String key) {
		this.prefix = prefix;
		this.signKey = key;
	}

	public byte[] toBytes() {
		String data = this.toString();
		byte[] bytes = null;
		if (!TextUtils.isEmpty(data)) {
			// Encoded with the platform default charset; null is returned only when toString
			// yields an empty string.
			bytes = data.getBytes();
		}
		return bytes;
	}

	public String buildSignedString() {
		// Both fields stay null until setSignParams runs; a null prefix is joined as the text
		// "null".
		return this.prefix + CommonUtil.toLowerMd5(this.signKey);
	}

	@Override
	public String toString() {
		if (!this.isEmpty()) {
			JSONObject json = new JSONObject();
			// Entries come from a HashMap, so key order in the JSON does not follow the order of
			// the put calls. An entry that JSONObject rejects is printed and left out.
			for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) this.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				try {
					json.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return json.toString();
		} else {
			return "{}";
		}
	}
}
