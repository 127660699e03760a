package com.fentafen.cache;

/**
 * 文件缓存
 */
public interface FileCache<V> extends MemoryCache<String, V> {
	
	/**
	 * 是否存在于缓存中
	 * 
	 * @param key
	 * @return
	 */
	public boolean contains(String key);
	
	/**
	 * Removes the entry for key; nothing reports whether one existed.
	 */
	public void delete(String key);
	
}
