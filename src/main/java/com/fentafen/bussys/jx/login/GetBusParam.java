/*
 * Parameter type of the getBus request; it declares no fields.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.net.http.ParamAble;

public class GetBusParam implements ParamAble{
	
}
