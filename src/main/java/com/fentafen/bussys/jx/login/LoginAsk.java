/*
 * Declares the "jxLogin" request under "jx/" with a JxLoginEntity reply. Its static fields hold
 * login state for the whole process: LoginActivity writes them, and screens such as
 * BusListActivity read them.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.mvc.Mvc;

public class LoginAsk extends HttpService<LoginParam,  JxLoginEntity   >{
	
	protected LoginAsk(Mvc.OnAskResponse response) {
		super(response);
	}
	
	public static JxLoginEntity entity;
	public static String strStuId;
	public static String url;
	
	/**
	 * Starts at "0" until a login copies the chosen school's scId here.
	 */
	public static String hasBus= "0";

	@Override
	public void bindPath() {
		path = "jxLogin";
	}

	@Override
	public JxLoginEntity newEntity() {
		return new JxLoginEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
