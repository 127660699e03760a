package com.fentafen.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (YiduApplication registers it), to finish them all on exit.
 */
public final class ActivitysManager implements Application.ActivityLifecycleCallbacks {

	private static final ActivitysManager manager = new ActivitysManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivitysManager getInstance() {
		return manager;
	}

	public void finishAll() {
		for (Activity activity : new ArrayList<Activity>(activities))
			activity.finish();
		activities.clear();
	}

	/** Forgets the saved tabs (YiduTabActivity's preferences), so the next start opens each module on its first tab. */
	public void clearPreference(Context context) {
		context.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).edit().clear().commit();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
