package com.fentafen.stub;

/** The stand-in's jx/ paths (see WebServiceStub). */
class JxPaths {

	static void register(WebServiceStub s) {
	}
}
