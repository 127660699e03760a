package com.fenbetix.lang;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers of the library.
 */
public class AcMaps {

	/**
	 * A copy whose keys start with an upper-case letter ("version" -> "Version"), so that
	 * "set" + key names the setter AcLang.invokeMap2Object calls; null gives an empty map.
	 */
	public static Map<String, Object> upperWordMap(Map<String, Object> map) {
		Map<String, Object> upper = new LinkedHashMap<String, Object>();
		if (map != null)
			for (Map.Entry<String, Object> e : map.entrySet()) {
				String key = e.getKey();
				if (key != null && key.length() > 0)
					key = Character.toUpperCase(key.charAt(0)) + key.substring(1);
				upper.put(key, e.getValue());
			}
		return upper;
	}
}
