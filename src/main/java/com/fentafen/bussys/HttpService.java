/*
 * Base for this app's HTTP services built on Mvc: subclasses fix the parameter and result types,
 * and the two bind methods set the base domain from server() and the module path to bus/.
 */
package com.fentafen.bussys;

import com.fentafen.mvc.JsonAble;
import com.fentafen.mvc.Mvc;
import com.fentafen.net.http.ParamAble;

public abstract class HttpService<T extends ParamAble, V extends JsonAble> extends Mvc<T, V> {

	protected HttpService(OnAskResponse response) {
		super(response);

	}

	@Override
	public void bindBaseDomain() {
		baseDomain = server();
	}

	/** The service's address: the system property bussys.server, else the given address. */
	public static String server() {
		return System.getProperty("bussys.server", "http://203.0.113.10:8080/BusSysWebService/");
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "bus/";
	}


}
