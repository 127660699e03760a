/*
 * Parameters for the rating-item request; it has no fields of its own.
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.net.http.ParamAble;

public class GetPjxmParam implements ParamAble {

}
