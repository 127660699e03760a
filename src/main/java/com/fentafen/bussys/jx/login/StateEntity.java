package com.fentafen.bussys.jx.login; public class StateEntity implements com.fentafen.mvc.JsonAble { public String getState(){return null;} }
