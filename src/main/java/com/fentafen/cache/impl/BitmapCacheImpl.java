/*
 * File-backed Bitmap cache stored under tmp_image; BitmapUtil converts between Bitmap and bytes
 * for the inherited zip and storage steps.
 */
package com.fentafen.cache.impl;

import android.graphics.Bitmap;

import com.fentafen.util.BitmapUtil;

public class BitmapCacheImpl extends FileChaheImpl<Bitmap>{
	public BitmapCacheImpl(){
		tempPath = "tmp_image";
	}

	@Override
	protected Bitmap decode(byte[] bs) {
		return BitmapUtil.bytesToBimap(bs);
	}

	@Override
	protected byte[] encode(Bitmap v) {
		return BitmapUtil.bitmapToBytes(v);
	}
	
}
