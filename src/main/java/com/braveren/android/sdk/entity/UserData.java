package com.braveren.android.sdk.entity;

import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.request.BaseParams;
import com.braveren.android.sdk.util.UserDataStore;

import org.json.JSONObject;

/**
 * A logged-in account as kept on the SD card by UserDataStore; its JSON keys are uid, passport,
 * password, sessionid and time.
 */
public class UserData extends BaseParams implements UserAccount {

	/**
	 * Reads the account back from the JSON that toString wrote; missing keys become 0 or "".
	 */
	public UserData(String json) {
		// Null or unparsable JSON falls back to an empty object, leaving every field at 0 or "".
		super("");
		JSONObject data;
		try {
			data = new JSONObject(json);
		} catch (Exception e) {
			data = new JSONObject();
		}
		buildParams(data.optInt("uid"), data.optString("passport"), data.optString("password"),
				data.optString("sessionid"), data.optInt("time"));
	}

	/**
	 * The last argument tells an account imported from the legacy files; it is not kept.
	 */
	public UserData(Integer uid, String passport, String password, String sessionId, Integer time, Boolean imported) {
		super("");
		buildParams(uid, passport, password, sessionId, time);
	}

	private void buildParams(Integer uid, String passport, String password, String sessionId, Integer time) {
		// Nulls are replaced here so the casts and unboxing in the getters always find a value.
		put("uid", uid == null ? 0 : uid.intValue());
		put("passport", passport == null ? "" : passport);
		put("password", password == null ? "" : password);
		put("sessionid", sessionId == null ? "" : sessionId);
		put("time", time == null ? 0 : time.intValue());
	}

	/**
	 * One file per account in UserDataStore.USER_DATA_DIR, named after the uid.
	 */
	public String getFilePath() {
		// For example, uid 1001 gives USER_DATA_DIR + "1001.ud".
		return UserDataStore.USER_DATA_DIR + getUserId() + ".ud";
	}

	public Integer getUserId() {
		return (Integer) get("uid");
	}

	@Override
	public int getUserUid() {
		return getUserId();
	}

	@Override
	public String getUserName() {
		return (String) get("passport");
	}

	public String getUsername() {
		return getUserName();
	}

	public void setPassword(String password) {
		// The setters store the value as given, without buildParams' null defaults.
		put("password", password);
	}

	public String getPassword() {
		return (String) get("password");
	}

	@Override
	public String getSession() {
		return (String) get("sessionid");
	}

	@Override
	public int getUnixTime() {
		// This unboxes, so a time set to null through setTime throws NullPointerException here.
		return (Integer) get("time");
	}

	public void setTime(Integer time) {
		put("time", time);
	}
}
