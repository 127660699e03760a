package com.fentafen.mvc;

/**
 *	该接口类用来标记实现它的子类,可以通过json数据初始化复杂类型的字段.
 */
public interface JsonAble
{
	
	
}
