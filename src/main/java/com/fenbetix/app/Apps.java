/*
 * Lazily created, process-wide singleton that holds the Application, a debug flag, a base service
 * host and an AppConfig, plus helpers built on that Application. Setters return this so calls can
 * be chained. The file, config, package and id methods need setApplication to have run, because
 * they use the stored Application. Files are read and written in the app's private storage, and
 * configuration values go through AppConfig, which getAppId also uses to keep its generated id.
 * Notices use the same action and keys as AcActivity's defaults, so either side can send to the
 * other.
 */
package com.fenbetix.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.fenbetix.lang.AcStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.nutz.lang.Lang;
import org.nutz.lang.Streams;

/**
 * Single instance application
 * 
 */
public class Apps {
	/**
	 * These values match AcActivity's defaults, which lets notices cross between the two senders
	 * and receivers.
	 */
	public static final String APP_BROADCAST_ACTION_FILTER = "com.teamhx.app.BROADCAST_NOTICE";
	public static final String APP_BROADCAST_ID_KEY = "noticeId";
	public static final String APP_BROADCAST_PARAM_KEY = "noticeParams";
	private static Apps apps;
	/**
	 * Notice ids for web-view load states, distinct from each other and from -1, which senders
	 * skip.
	 */
	public static final int BC_WEB_VIEW_LOAD_FINISHED = 0x101;
	public static final int BC_WEB_VIEW_LOAD_FAILED = 0x102;
	public static final int BC_WEB_VIEW_LOAD_ERROR = 0x103;
	public static final int BC_WEB_VIEW_LOAD_START=0x104;
	private Application application;
	private boolean debug;
	private AppConfig appConfig;
	private String baseServiceHost;
	private Apps() {
	}

	
	public String getBaseServiceHost() {
		return baseServiceHost;
	}


	public Apps setBaseServiceHost(String baseServiceHost) {
		this.baseServiceHost = baseServiceHost;
		return this;
	}


	public boolean isDebug() {
		return debug;
	}

	public static Apps getApp() {
		if (apps == null)
			apps = new Apps();
		return apps;
	}

	public Application getApplication() {
		return application;
	}

	public Apps setApplication(Application app) {
		this.application = app;
		return this;
	}

	public Apps setDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	/**
	 * Each non-null class is created through its no-argument constructor and its init runs at
	 * once, in argument order; any failure is rethrown unchecked by Lang.wrapThrow and stops the
	 * remaining setups.
	 */
	public Apps addSetup(Class<? extends AppSetup>... clss) {
		try {
			if (clss != null)
				for (Class<? extends AppSetup> cls : clss) {
					if (cls != null) {
						cls.newInstance().init();
					}
				}
		} catch (Exception e) {
			throw Lang.wrapThrow(e);
		}
		return this;
	}

	/**
	 * Returns null when the file is missing; otherwise it decodes all bytes with the platform
	 * default charset, matching saveString's getBytes.
	 */
	public String readString(String fileName) {
		if (!isExistDataCache(fileName))
			return null;
		String content = null;
		FileInputStream fis = null;
		try {
			fis = this.application.openFileInput(fileName);
			content = new String(Streams.readBytes(fis));
		} catch (Exception e) {
			throw Lang.wrapThrow(e);
		} finally {
			Streams.safeClose(fis);
		}
		return content;
	}

	/**
	 * Opening without append replaces any existing file. Failures throw, so the method returns
	 * true whenever it returns at all.
	 */
	public boolean saveString(String fileName, String content) {
		boolean result = false;
		FileOutputStream fos = null;
		try {
			fos = this.application.openFileOutput(fileName, Context.MODE_PRIVATE);
			Streams.write(fos, content.getBytes());
		} catch (Exception e) {
			throw Lang.wrapThrow(e);
		} finally {
			Streams.safeClose(fos);
		}
		result = true;
		return result;
	}

	/**
	 * Get modification time of file
	 * 
	 * @param file
	 * @return Date object contains modification time
	 */
	public Date getFileModifyDate(String file) {
		// Yields null if the lookup throws; for a missing file lastModified returns 0, which gives
		// the epoch date rather than null.
		Date date = null;
		try {
			date = new Date(this.application.getFileStreamPath(file)
					.lastModified());
		} catch (Exception e) {
		}
		return date;
	}

	/**
	 * Checks the same private files directory that openFileInput and openFileOutput use.
	 */
	public boolean isExistDataCache(String cachefile) {
		boolean exist = false;
		File data = this.application.getFileStreamPath(cachefile);
		if (data.exists())
			exist = true;
		return exist;
	}

	/**
	 * Loaded from the Application on first use and cached.
	 */
	public AppConfig getAppConfig() {
		if (appConfig == null) {
			appConfig = AppConfig.getAppConfig(this.application);
		}
		return appConfig;
	}

	public String getProperty(String key) {
		return getAppConfig().get(key);
	}

	/**
	 * Get package info, or an empty one if it cannot be read
	 * 
	 * @return
	 */
	public PackageInfo getPackageInfo() {
		// Lookup failures are printed and replaced by an empty PackageInfo, so callers never get
		// null, but fields such as versionName may be null.
		PackageInfo info = null;
		try {
			info = this.application.getPackageManager().getPackageInfo(
					this.application.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		if (info == null)
			info = new PackageInfo();
		return info;
	}

	/**
	 * Get globally unique ID of the app, created and saved on first use
	 * 
	 * @return
	 */
	public String getAppId() {
		// A call that finds no stored id generates a random UUID and stores it under APP_UNIQUEID,
		// so later calls return the same string while the config keeps it.
		String uniqueID = getProperty("APP_UNIQUEID");
		if (AcStrings.isEmpty(uniqueID)) {
			uniqueID = UUID.randomUUID().toString();
			setProperty("APP_UNIQUEID", uniqueID);
		}
		return uniqueID;
	}

	/**
	 * Send an app broadcast notice
	 * 
	 * @param notcieId
	 * @param params
	 * @param context
	 */
	public void publicAppBroadCastNotice(int notcieId,
			Map<String, Object> params, Context context) {
		// Unlike AcActivity's version, this one uses the fixed action and keys, so subclass
		// overrides of the getters do not apply.
		if (notcieId != -1) {
			Intent action = new Intent(APP_BROADCAST_ACTION_FILTER);
			action.putExtra(APP_BROADCAST_ID_KEY, notcieId);
			if (params != null)
				action.putExtra(APP_BROADCAST_PARAM_KEY, (Serializable) params);
			LocalBroadcastManager.getInstance(context).sendBroadcast(action);
		}
	}

	/**
	 * Register a receiver for app broadcast notices, which stay inside the app (unregister it
	 * with LocalBroadcastManager)
	 * 
	 * @param context
	 * @param br
	 */
	public void registerAppBroadCastNotice(Context context, BroadcastReceiver br) {
		// A null context or receiver is ignored; the caller owns the receiver and must unregister
		// it.
		if (context != null && br != null) {
			IntentFilter filter = new IntentFilter(APP_BROADCAST_ACTION_FILTER);
			LocalBroadcastManager.getInstance(context).registerReceiver(br, filter);
		}
	}

	/**
	 * Save configuarion info
	 * 
	 * @param key
	 *            values key
	 * @param value
	 *            value content
	 */
	public void setProperty(String key, String value) {
		getAppConfig().set(key, value);
	}
}
