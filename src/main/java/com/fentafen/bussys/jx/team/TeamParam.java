/*
 * Parameter type with no fields, so it carries no values.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

public class TeamParam implements ParamAble {
    
}
