package com.fentafen.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class JSONUtil {

	/** Fills objects from JSON by field name. */
	public static final Gson gson = new Gson();

	/** The value under key as text, or null when json is null or lacks the key. */
	public static String getStringFrom(JSONObject json, String key) {
		return json == null || json.isNull(key) ? null : json.optString(key);
	}
}
