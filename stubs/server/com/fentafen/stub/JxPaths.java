package com.fentafen.stub;

/** The stand-in's jx/ paths (see WebServiceStub). */
class JxPaths {

	static void register(WebServiceStub s) throws Exception {
	}

	/** The jxLogin object of common/login for an app user (written by the jx part). */
	static org.json.JSONObject jxLoginFor(WebServiceStub s, String userName) throws Exception {
		return new org.json.JSONObject().put("loginSuccess", "N");
	}
}
