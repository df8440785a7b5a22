/*
 * Describes one game listing as a map of string values under fixed keys, with getters that cast
 * them back to String. The pack_is_exist flag is present only after setPackIsExist is called.
 * Until then its getter returns null.
 */
package com.braveren.android.sdk.request;

public class GameInfo extends BaseParams {

	/**
	 * Leaves only the "version" entry, so every getter returns null.
	 */
	public GameInfo() {
		super("");
	}

	public GameInfo(String gameId, String gameName, String packName, String iconUrl, String packSize, String hot, String packUrl,
			String summary, String category, String des) {
		super("");
		// The game id stays a string here, with "" for null, unlike the integer gameid of the
		// request classes.
		put("game_id", gameId == null ? "" : gameId);
		put("game_name", gameName == null ? "" : gameName);
		put("pack_name", packName == null ? "" : packName);
		put("icon_url", iconUrl == null ? "" : iconUrl);
		put("pack_size", packSize == null ? "" : packSize);
		put("hot", hot == null ? "" : hot);
		put("pack_url", packUrl == null ? "" : packUrl);
		put("category", category == null ? "" : category);
		put("summary", summary == null ? "" : summary);
		put("des", des == null ? "" : des);
	}

	/**
	 * Overwrites any earlier value; a null argument is stored as null, not as an empty string.
	 */
	public void setPackIsExist(String isExist) {
		put("pack_is_exist", isExist);
	}

	public String getGameName() {
		// The cast holds for values stored by this class's own methods, which are all strings.
		return (String) get("game_name");
	}

	public String getPackName() {
		return (String) get("pack_name");
	}

	public String getIconUrl() {
		return (String) get("icon_url");
	}

	public String getPackSize() {
		return (String) get("pack_size");
	}

	public String getPackUrl() {
		return (String) get("pack_url");
	}

	public String getPackIsExist() {
		return (String) get("pack_is_exist");
	}
	
	public String getCategory(){
		return (String) get("category");
	}
	
	public String getSummary(){
		return (String) get("summary");
	}
	public String getDes(){
		return (String) get("des");
	}
}
