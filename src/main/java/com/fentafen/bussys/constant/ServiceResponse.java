package com.fentafen.bussys.constant;

import com.fentafen.util.JSONUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A web service reply read as it is: {"status":..,"error":..,"errorCode":..,"result":{..}}.
 */
public class ServiceResponse {

	private final JSONObject json;

	private ServiceResponse(JSONObject json) {
		this.json = json;
	}

	/** null when data is null or no JSON object. */
	public static ServiceResponse buildResponse(String data) {
		try {
			return data == null ? null : new ServiceResponse(new JSONObject(data));
		} catch (Exception e) {
			return null;
		}
	}

	public String getStatus() {
		return json.optString("status", null);
	}

	/** The elements of the result's list member (e.g. "array" or "lines"); empty when it has none. */
	public <T> List<T> getResultAsList(Class<T> type) {
		List<T> list = new ArrayList<T>();
		JSONObject result = json.optJSONObject("result");
		if (result == null)
			return list;
		for (Iterator<String> keys = result.keys(); keys.hasNext();) {
			JSONArray array = result.optJSONArray(keys.next());
			if (array != null) {
				for (int i = 0; i < array.length(); i++)
					list.add(JSONUtil.gson.fromJson(array.optString(i), type));
				break;
			}
		}
		return list;
	}
}
