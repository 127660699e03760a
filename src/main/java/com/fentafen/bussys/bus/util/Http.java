package com.fentafen.bussys.bus.util;

import com.fentafen.mvc.Mvc;
import com.fentafen.net.http.HttpAsk;

public final class Http {
	private static String domain = null;
	
	static {
		domain = System.getProperty("bussys.server", "http://203.0.113.10:8080/BusSysWebService/") + "bus/";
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
