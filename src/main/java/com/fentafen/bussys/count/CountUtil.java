package com.fentafen.bussys.count;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用统计: counts how often each thing (category, label) was used while the app runs.
 */
public class CountUtil {

	private static final Map<String, Integer> counts = new HashMap<String, Integer>();

	/** Counts one use and returns how many there were so far. */
	public int getCount(String category, String label) {
		synchronized (counts) {
			String key = category + "/" + label;
			Integer count = counts.get(key);
			count = count == null ? 1 : count + 1;
			counts.put(key, count);
			return count;
		}
	}
}
