package com.fentafen.bussys.jx.login; public class LoginParam implements com.fentafen.net.http.ParamAble {}
