package com.fenbetix.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept as text in one private SharedPreferences file.
 */
public class AppConfig {

	public static final String PREFERENCES_NAME = "app_config";

	private final SharedPreferences preferences;

	private AppConfig(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static AppConfig getAppConfig(Context context) {
		return new AppConfig(context);
	}

	/** The value stored under key, or null. */
	public String get(String key) {
		return preferences.getString(key, null);
	}

	/** Stores value under key; a null value removes the key. */
	public void set(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		editor.commit();
	}
}
