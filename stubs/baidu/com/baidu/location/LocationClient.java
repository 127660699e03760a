/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A location client that reports the fix set with the static setLocation (there is no real
 * locating). start() and requestLocation() deliver that fix to the registered listeners on the
 * main thread, and while started it is delivered again every scanSpan ms if scanSpan >= 1000.
 * Nothing is delivered while no fix is set or after stop().
 */
public class LocationClient {
	private static volatile BDLocation current;

	/** Sets the current fix (degrees, locType 61) that every client reports. */
	public static void setLocation(double latitude, double longitude) {
		current = new BDLocation(latitude, longitude, 61);
	}

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private final List<BDNotifyListener> notifies = new CopyOnWriteArrayList<BDNotifyListener>();
	private volatile LocationClientOption option = new LocationClientOption();
	private volatile boolean started;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!started)
				return;
			deliver();
			int span = option.scanSpan;
			if (started && span >= 1000)
				main.postDelayed(this, span);
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option != null ? option : new LocationClientOption();
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void registerNotify(BDNotifyListener listener) {
		if (listener != null && !notifies.contains(listener))
			notifies.add(listener);
	}

	public void start() {
		if (!started) {
			started = true;
			schedule();
		}
	}

	public void stop() {
		started = false;
		main.removeCallbacks(tick);
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix now; returns 0, or 1 when the client is not started (nothing is asked). */
	public int requestLocation() {
		if (!started)
			return 1;
		schedule();
		return 0;
	}

	/** One pending delivery at a time: a request while one is waiting does not add another. */
	private void schedule() {
		main.removeCallbacks(tick);
		main.post(tick);
	}

	private void deliver() {
		BDLocation fix = current;
		if (fix == null)
			return;
		for (BDLocationListener l : listeners)
			l.onReceiveLocation(fix);
		for (BDNotifyListener n : notifies) {
			if (!n.armed)
				continue;
			float d = distance(fix.getLatitude(), fix.getLongitude(), n.latitude, n.longitude);
			if (d <= n.radius) {
				n.armed = false;
				n.onNotify(fix, d);
			}
		}
	}

	/** Great-circle distance in metres between two points in degrees. */
	private static float distance(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return (float) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
	}
}
