package com.fentafen.net.http;

/**
 * 一个表示参数的接口
 * 
 */
public interface ParamAble
{
}
