package com.fenbetix.util;

/** Checks of form input. */
public final class FormCheck {

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean checkIsPhone(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}
}
