/*
 * Turns a JSON reply string into an ArrayList of GameInfo, one per object in data, reading each
 * field with optString so a missing key gives an empty string. Malformed JSON, or a data element
 * that is not an object, throws JSONException.
 */
package com.braveren.android.sdk.parser;

import com.braveren.android.sdk.config.SdkConfig;
import com.braveren.android.sdk.request.GameInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the getInfo.php game list {code, data: [game, ...]} into GameInfo entries; a code other
 * than 1 gives an empty list.
 */
public class GameListParser extends SdkConfig {
    @Override
    public Object parse(String json) throws JSONException {
        JSONObject reply = new JSONObject(json);
        ArrayList<GameInfo> games = new ArrayList<GameInfo>();
        // A code other than 1 or a missing data array leaves data null, and the loop body never
        // runs.
        JSONArray data = reply.optInt("code") == 1 ? reply.optJSONArray("data") : null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject g = data.getJSONObject(i);
            games.add(new GameInfo(g.optString("game_id"), g.optString("game_name"), g.optString("pack_name"),
                    g.optString("icon_url"), g.optString("pack_size"), g.optString("hot"), g.optString("pack_url"),
                    g.optString("summary"), g.optString("category"), g.optString("des")));
        }
        return games;
    }
}
