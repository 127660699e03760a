package com.fentafen.bussys.bus.util;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;
import com.fentafen.net.http.HttpAsk;

public final class Http {
	private static String domain = null;
	
	static {
		domain = HttpService.server() + "bus/";
	}
	/**
	 * A null or blank url is dropped without any callback. Otherwise it is appended to the
	 * service's bus/ domain (the setting bussys.server, read once).
	 */
	public static void asynAsk(String url,String[] names,String[] values,HttpAsk.OnAskResponse reponse) {
		if(url == null || url.trim().length() == 0) {
			return;
		}
		Mvc.http.asynAsk(domain+url, names, values, reponse);
	}
}
