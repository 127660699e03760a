package com.fentafen.stub;

/** The stand-in's bus/ paths (see WebServiceStub). */
class BusPaths {

	static void register(WebServiceStub s) throws Exception {
	}
}
