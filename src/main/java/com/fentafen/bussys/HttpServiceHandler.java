package com.fentafen.bussys;

import android.content.Context;

/**
 * Receives the reply of an HttpService2 call, on the main thread.
 */
public abstract class HttpServiceHandler {

	protected final Context context;

	public HttpServiceHandler(Context context) {
		this.context = context;
	}

	protected abstract void onHttpServiceFinished(String response);

	public void onHttpServiceError(Exception e) {
	}
}
