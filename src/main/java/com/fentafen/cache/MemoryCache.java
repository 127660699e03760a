package com.fentafen.cache;

/**
 * 内存缓存
 */
public interface MemoryCache<K, V> {

	/**
	 * 读取数据内容
	 * 
	 * @param key
	 * @return
	 */
	public V getValue(K key);

	/**
	 * 写入数据内容
	 * 
	 * @param k
	 * @param v
	 */
	public void putValue(K k, V v);

	/**
	 * 释放缓存
	 */
	public void release();
}
