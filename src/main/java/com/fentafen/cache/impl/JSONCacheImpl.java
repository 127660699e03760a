/*
 * Keeps one shared String-to-JSONObject cache, created when the class loads and returned by
 * jsonCache().
 */
package com.fentafen.cache.impl;

import org.json.JSONObject;

/**
 * 缓存json对象
 */
public class JSONCacheImpl extends MemoryCacheImpl<String, JSONObject> {

	private static final long serialVersionUID = 1L;
	private static JSONCacheImpl jsonCache = new JSONCacheImpl();

	public static JSONCacheImpl jsonCache() {
		return jsonCache;
	}

}
