package com.fentafen.stub;

/** The stand-in's common/ paths (see WebServiceStub). */
class CommonPaths {

	static void register(WebServiceStub s) {
	}
}
