/*
 * Sets up the application process: a shared five-thread pool runs submitted Runnables, a static
 * reference hands the first created instance to other code, and the instance holds the logged-in
 * UserInfo. startService submits work and counts it. stopAllService interrupts the pool on low
 * memory or termination, and startService or a later onCreate builds a fresh pool once the old one
 * is shut down. notifyMsg posts one notification whose sound comes from the ringSetting
 * preferences.
 */
package com.fentafen;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.fenbetix.app.Apps;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.os.activity.App;
import com.fentafen.util.ActivitysManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YiduApplication extends Application {

	/**
	 * Counts Runnables submitted since the last onCreate; it is never lowered when tasks finish or
	 * the pool stops, so it is a running total, not a live count.
	 */
	private static int serviceNums;

	private static ExecutorService executorService;

	/**
	 * 单例YiduApplication
	 */
	private static YiduApplication me;

	/**
	 * Null until setUserInfo is called; LoginCheck treats null as not logged in.
	 */
	private UserInfo userInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// a pool that an earlier instance shut down (stopAllService) takes no more services
		if (executorService == null || executorService.isShutdown()) {
			executorService = Executors.newScheduledThreadPool(5);
		}

		// Reset on each onCreate, even when the static pool from an earlier instance is kept.
		serviceNums = 0;
		registerActivityLifecycleCallbacks(ActivitysManager.getInstance());
		Apps.getApp().setApplication(this);
		// Only the first instance becomes the singleton; a later onCreate in the same process
		// keeps the earlier reference.
		if (me == null) {
			me = this;
		}
	}

	public static YiduApplication getInstance() {
		return me;
	}

	/**
	 * Submits the runnable and returns the new total, so the third call gives 3; synchronized so
	 * the pool swap and the count update cannot interleave with stopAllService.
	 */
	public synchronized int startService(Runnable runnable) {
		// a pool that stopAllService shut down (low memory) is made anew for the next service
		if (executorService != null && executorService.isShutdown()) {
			executorService = Executors.newScheduledThreadPool(5);
		}
		if (executorService != null) {
			executorService.submit(runnable);
			serviceNums++;
			return serviceNums;
		}
		return serviceNums;
	}

	public static int getServiceNums() {
		return serviceNums;
	}

	public synchronized void stopAllService() {
		if (executorService != null) {
			try {
				// shutdownNow interrupts running tasks and drops queued ones, so a task stops
				// early only if it reacts to interruption.
				executorService.shutdownNow();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLowMemory() {
		stopAllService();
		super.onLowMemory();
	}

	public void notifyMsg(String title, String content) {
		NotificationManager mNotificationManager = (NotificationManager) App.globalContext().getSystemService(
				Context.NOTIFICATION_SERVICE);
		// 新建一个Notification
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher; // 左边图标
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 点击消息后执行pendIntent中的intent
		PendingIntent pendIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
		// 标题 信息头
		notification.tickerText = title;
		// A missing or empty ringPath uses all system defaults; otherwise the stored URI becomes
		// the sound and only vibration stays default, so the default sound does not replace the
		// chosen one.
		SharedPreferences sf = getSharedPreferences("ringSetting", Context.MODE_PRIVATE);
		String ringPath = sf.getString("ringPath", "");
		if (ringPath == null || ringPath.equals("")) {
			notification.defaults = Notification.DEFAULT_ALL;
		} else {
			notification.sound = Uri.parse(ringPath);
			notification.defaults = Notification.DEFAULT_VIBRATE;
		}
		// The first Notification only carries icon, defaults and sound into the builder, which
		// builds the object actually posted; ID 0 is used every time, so a new message replaces
		// the previous one.
		notification = new Notification.Builder(this).setSmallIcon(notification.icon).setAutoCancel(true).setTicker(title)
				.setDefaults(notification.defaults).setSound(notification.sound).setContentTitle(title).setContentText(content).setContentIntent(pendIntent).build();
		// 发动通知
		mNotificationManager.notify(0, notification);
	}

	@Override
	public void onTerminate() {
		stopAllService();
		super.onTerminate();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
