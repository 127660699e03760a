/*
 * Serializable holder for one user's profile strings and the two login entities. The constructor
 * is private, so getInstance is the only way to build one. It copies six values out of a JSON
 * object and stores the two entities as passed.
 */
package com.fentafen.bussys;

import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.bussys.login.WszfLoginEntity;
import com.fentafen.util.JSONUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfo implements Serializable {
	
	
	
	/**
	 * Public key string; nothing in this class reads it.
	 */
	public static final String USERVIEW_SESSION_KEY = "UserInfo" ;
	
	private String userName;
	private String tel;
	private String passWord;
	private String studentNo;
	private String scoolArea;
	private String loginState;
	/**
	 * Both entity fields are serialized with the user, so a non-null value whose class is not
	 * Serializable makes Java serialization of UserInfo throw NotSerializableException.
	 */
	private WszfLoginEntity  wszfLogin;
	private JxLoginEntity jxLogin;
	private UserInfo(){
		// instances are created through getInstance()
	}
	/**
	 * The JSON keys map as str0 to user name, str1 to password, str2 to telephone, str3 to student
	 * number, str4 to school area and str5 to login state. The keys are not read in that order.
	 * Each value goes through JSONUtil.getStringFrom, so what a missing key yields depends on that
	 * helper.
	 */
	public static UserInfo getInstance(JSONObject json,WszfLoginEntity wszfLogin,JxLoginEntity jxLogin){
		UserInfo userinfo = new UserInfo();
		
		userinfo.setUserName(JSONUtil.getStringFrom(json, "str0"));
		userinfo.setPassWord(JSONUtil.getStringFrom(json, "str1"));
		userinfo.setTel(JSONUtil.getStringFrom(json, "str2"));
		userinfo.setScoolArea(JSONUtil.getStringFrom(json, "str4"));
		userinfo.setStudentNo(JSONUtil.getStringFrom(json, "str3"));
		userinfo.setLoginState(JSONUtil.getStringFrom(json, "str5"));
		userinfo.setWszfLogin(wszfLogin);
		userinfo.setJxLogin(jxLogin);
		return userinfo ;
	}
	public String getPassWord() {
		return passWord;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getStudentNo() {
		return studentNo;
	}
	public void setStudentNo(String studentNo) {
		this.studentNo = studentNo;
	}
	public String getScoolArea() {
		return scoolArea;
	}
	public void setScoolArea(String scoolArea) {
		this.scoolArea = scoolArea;
	}
	public String getLoginState() {
		return loginState;
	}
	public void setLoginState(String loginState) {
		this.loginState = loginState;
	}
	/**
	 * @return the wszfLogin
	 */
	public WszfLoginEntity getWszfLogin() {
		return wszfLogin;
	}
	/**
	 * @param wszfLogin the wszfLogin to set
	 */
	public void setWszfLogin(WszfLoginEntity wszfLogin) {
		this.wszfLogin = wszfLogin;
	}
	/**
	 * @return the jxLogin
	 */
	public JxLoginEntity getJxLogin() {
		return jxLogin;
	}
	/**
	 * @param jxLogin the jxLogin to set
	 */
	public void setJxLogin(JxLoginEntity jxLogin) {
		this.jxLogin = jxLogin;
	}

}
