/*
 * Has no fields; it only supplies PreDateAsk's ParamAble parameter type.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.net.http.ParamAble;

public class PreDateParam implements ParamAble {
}
