package com.fentafen.cache.impl;

import com.fentafen.cache.MemoryCache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存: a map that any thread may read and write.
 */
public class MemoryCacheImpl<K, V> extends ConcurrentHashMap<K, V> implements MemoryCache<K, V> {

	private static final long serialVersionUID = 1L;

	@Override
	public V getValue(K key) {
		return get(key);
	}

	@Override
	public void putValue(K k, V v) {
		put(k, v);
	}

	@Override
	public void release() {
		clear();
	}
}
