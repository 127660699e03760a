/*
 * Caches values under String keys as encoded byte arrays, with subclasses supplying encode and
 * decode. putValue encodes, zips when isZip is on, stores the bytes in this WeakHashMap and, only
 * when writeToLocal is on, also writes them to a file. getValue reads memory first, then the file,
 * then unzips and decodes. The zip flag must be the same at put and get, because get unzips
 * whatever bytes it finds.
 */
package com.fentafen.cache.impl;

import com.fentafen.cache.FileCache;
import com.fentafen.hardware.io.Files;
import com.fentafen.hardware.io.Iostreams;
import com.fentafen.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.WeakHashMap;

/**
 * 针对文件缓存实现
 */
public abstract class FileChaheImpl<V> extends WeakHashMap<String, byte[]> implements FileCache<V> {
	protected String tempPath = "tmp_file";
	/**
	 * Field initializers run before the constructor body, so this creates the default tmp_file
	 * directory if it is missing; the constructor then sets the field to null.
	 */
	protected File parent = genStorageFile();
	private boolean isZip;
	private boolean isWriteToLocal;

	public FileChaheImpl() {
		parent = null;
		tempPath = "tmp_file";
		isZip = true;
		isWriteToLocal = false;
	}

	/**
	 * 生成存储路径
	 * 
	 * @return
	 */
	private File genStorageFile() {
		// Reads tempPath at call time, so a subclass that sets tempPath in its constructor
		// (tmp_image in BitmapCacheImpl) gets its own directory for every later read, write,
		// delete and contains.
		File f = new File(Files.getStrogePath()+File.separator + tempPath);
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

	/**
	 * 生成存储文件名字
	 * 
	 * @param filePath
	 * @return
	 */
	protected String genFilePath(String filePath) {
		filePath = filePath.replaceAll(":", "_")
		.replaceAll("//", "_")
		.replaceAll("/", "_")
		.replaceAll("=", "_")
		.replaceAll(",", "_")
		.replaceAll("&", "_");
		filePath.trim();
		return filePath.trim();
	}

	/**
	 * 读取数据内容
	 * 
	 * @param key
	 * @return
	 */
	protected byte[] read(String key) {
		byte[] bs = null;
		if (key != null) {
			File f = new File(genStorageFile(), genFilePath(key));
			if (f.exists()) {
				InputStream in = null;
				try {
					in = new FileInputStream(f);
					bs = Iostreams.getBytesFromStream(in);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return bs;
	}

	/**
	 * 写入数据内容
	 * 
	 * @param key
	 * @param data
	 */
	protected void write(String key, byte[] data) {
		File parent = genStorageFile();
		File f = new File(parent, genFilePath(key));
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				// If the file cannot be created, the value stays only in memory.
				return;
			}
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(f);
			out.write(data);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public V getValue(String k) {
		// A blank key returns null. A key missing from the weak map is read from its file, which
		// exists only if writeToLocal was on when the value was stored.
		if (k == null || k.trim().length() == 0)
			return null;
		byte[] bs = null;
		// 读取缓存中数据
		bs = this.get(k);
		// 如果缓存中不存在
		if (bs == null) {
			// 从文件中读取
			bs = read(k);

		}
		if (isZip) {
			bs = ZipUtil.unZip(bs);
		}
		return decode(bs);
	}

	@Override
	public void putValue(String k, V v) {
		if (k == null || k.trim().length() == 0 || v == null)
			return;
		byte[] bs = encode(v);
		if (isZip) {
			bs = ZipUtil.zip(bs);
		}
		this.put(k, bs);
		if (isWriteToLocal) {
			write(k, bs);
		}
	}

	/**
	 * 解码
	 * 
	 * @param bs
	 * @return
	 */
	protected abstract V decode(byte[] bs);

	/**
	 * 编码
	 * 
	 * @param v
	 * @return
	 */
	protected abstract byte[] encode(V v);

	@Override
	public void release() {
		// Clears only the in-memory map; files on disk stay.
		clear();
	}

	@Override
	public void delete(String key) {
		this.remove(key);
		File f = new File(genStorageFile(), genFilePath(key));
		f.delete();
	}

	@Override
	public boolean contains(String key) {
		boolean contain = this.containsKey(key);
		if (!contain) {
			File f = new File(genStorageFile(), genFilePath(key));
			contain = f.exists();
		}
		return contain;
	}

	public boolean isZip() {
		return isZip;
	}

	public void setZip(boolean isZip) {
		this.isZip = isZip;
	}

	public boolean isWriteToLocal() {
		return isWriteToLocal;
	}

	public void setWriteToLocal(boolean isWriteToLocal) {
		this.isWriteToLocal = isWriteToLocal;
	}

}
