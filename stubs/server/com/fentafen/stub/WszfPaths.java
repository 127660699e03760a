package com.fentafen.stub;

/** The stand-in's wszf/ paths (see WebServiceStub). */
class WszfPaths {

	static void register(WebServiceStub s) throws Exception {
	}
}
