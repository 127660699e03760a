package com.fentafen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentafen.stub.WebServiceStub;

import java.util.function.BooleanSupplier;

/** Test helper: the web service stand-in, started once, and waiting for replies. */
public final class Stub {

	private static WebServiceStub server;

	/** Starts the stand-in on a free port (once) and points the app's setting at it. */
	public static synchronized WebServiceStub start() throws Exception {
		if (server == null)
			server = new WebServiceStub().start(0);
		System.setProperty(WebServiceStub.SETTING, server.url());
		return server;
	}

	/** Runs the main looper until the condition holds, for at most 10 s. */
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
