/*
 * Holds the registration form for RegisterAsk: user name, phone number, the code from SendCodeAsk,
 * password, display name and email. Given to HttpAskImpl's ParamAble variant, each String field is
 * posted under its own field name. A field left null is left out of the request rather than sent
 * as an empty value, so the server sees only the fields that were set.
 */
package com.fentafen.bussys.login;

import com.fentafen.net.http.ParamAble;

/**
 * Request of RegisterAsk; validateCode is the code sent by SendCodeAsk.
 */
public class RegisterParam implements ParamAble {
	private String userName;
	private String phoneNo;
	private String validateCode;
	private String password;
	private String displayName;
	private String email;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
