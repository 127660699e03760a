package com.fentafen.bussys.jx.school;

import com.fentafen.net.http.ParamAble;

/**
 * 学校查询参数
 * 
 */
public class SchoolCatParam implements ParamAble {
	
}
