/*
 * Gzip-compresses a byte array in memory and restores it, rethrowing any IOException as
 * IllegalStateException.
 */
package com.fentafen.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Compresses cached bytes (gzip); unZip undoes zip. Both give null for null. */
public final class ZipUtil {

	public static byte[] zip(byte[] bytes) {
		if (bytes == null)
			return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(bytes);
			// close finishes the gzip stream and writes its trailer; reading the bytes out before
			// it would give incomplete data.
			gzip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] unZip(byte[] bytes) {
		if (bytes == null)
			return null;
		try {
			// The constructor reads the gzip header at once, so input that is not gzip fails here.
			GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(bytes));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads in 4096-byte chunks until read reports end of stream.
			for (int n; (n = gzip.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
