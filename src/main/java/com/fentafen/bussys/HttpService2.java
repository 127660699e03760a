package com.fentafen.bussys;

import com.fentafen.mvc.Mvc;
import com.fentafen.net.http.HttpAsk;

import java.util.Map;

/**
 * Calls a page of the web service (e.g. check_update.jsp) and hands its reply text, as it is, to
 * a handler.
 */
public class HttpService2 {

	private static final HttpService2 service = new HttpService2();

	public static HttpService2 getInstance() {
		return service;
	}

	/** timeoutMs: the connection's own timeouts apply (10 s to connect). */
	public void callService(String path, Map<String, String> params, final HttpServiceHandler handler, int timeoutMs) {
		String[] names = params.keySet().toArray(new String[0]);
		String[] values = new String[names.length];
		for (int i = 0; i < names.length; i++)
			values[i] = params.get(names[i]);
		Mvc.http.asynAsk(HttpService.server() + path, names, values, new HttpAsk.OnAskResponse() {
			public void response(String url, String message) {
				handler.onHttpServiceFinished(message);
			}

			public void responseError(String url, Exception ex) {
				handler.onHttpServiceError(ex);
			}
		});
	}
}
