package com.fentafen.stub;

/** The stand-in's zcsys/ paths (see WebServiceStub). */
class ZcsysPaths {

	static void register(WebServiceStub s) throws Exception {
	}
}
