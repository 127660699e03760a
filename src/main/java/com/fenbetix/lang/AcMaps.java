package com.fenbetix.lang;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AcMaps {

	/** A copy of the map whose keys start with a capital letter ("version" becomes "Version"). */
	public static Map<String, Object> upperWordMap(Map<String, Object> map) {
		Map<String, Object> upper = new LinkedHashMap<String, Object>();
		if (map != null)
			for (Map.Entry<String, Object> e : map.entrySet()) {
				String key = e.getKey();
				upper.put(key.isEmpty() ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1), e.getValue());
			}
		return upper;
	}
}
