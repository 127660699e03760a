/*
 * Empty parameter for GetZCSortAsk; RentItemActivity sends it with no fields.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.net.http.ParamAble;

public class GetZCSortParam implements ParamAble {//包车租车分类

}
