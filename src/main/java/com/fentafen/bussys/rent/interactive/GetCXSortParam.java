/*
 * Empty parameter for GetCXSortAsk; it carries no fields of its own.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.net.http.ParamAble;

public class GetCXSortParam implements ParamAble {//车型种类

}
