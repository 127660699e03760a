/*
 * Checks that ZipUtil.unZip returns exactly the bytes that were given to ZipUtil.zip, and that
 * both methods return null when given null.
 */
package com.fentafen.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ZipUtilTest {

	@Test
	public void unZipUndoesZip() {
		// The text mixes multi-byte UTF-8 characters with ASCII.
		byte[] data = "公交 bus 公交 bus 公交 bus".getBytes(StandardCharsets.UTF_8);
		assertArrayEquals(data, ZipUtil.unZip(ZipUtil.zip(data)));
		assertNull(ZipUtil.zip(null));
		assertNull(ZipUtil.unZip(null));
	}
}
