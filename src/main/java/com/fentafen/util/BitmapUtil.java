/*
 * Converts between Bitmap objects and encoded image bytes, passing null through in both
 * directions; bitmapToBytes always encodes as PNG.
 */
package com.fentafen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class BitmapUtil {

	/** null for null or undecodable bytes. */
	public static Bitmap bytesToBimap(byte[] bytes) {
		return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** PNG bytes; null for null. */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The quality argument is ignored for lossless PNG.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
