/*
 * Watches a bus route for a chosen station by polling GPS data and raising arrival alerts.
 * pushNotice records each request in a shared static pool, capped at five, and hands a new
 * instance to the application's startService. run then calls ask every LOOP_UNITS milliseconds,
 * and ask sends one GPS request at a time. onResponseSuccess checks the target, the previous and
 * the earlier station in that order, notifies the user and shortens the interval as the bus gets
 * closer. release stops the loop and frees the pool entry on arrival, on the dialog's first choice
 * or after more than 2000 polls with no match.
 */
package com.fentafen.bussys.bus.line.nt;

import android.content.DialogInterface;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.bus.entity.BusLineStationEntity;
import com.fentafen.bussys.bus.entity.PoiEntity;
import com.fentafen.bussys.bus.gps.GpsForRPFAsk;
import com.fentafen.bussys.bus.gps.GpsForRPFEntity;
import com.fentafen.bussys.bus.gps.GpsForRPFParam;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.view.Alert;
import com.fentafen.util.Logs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通知
 */

public class BkNoticeRunnable implements Runnable, Mvc.OnAskResponse,
		DialogInterface.OnClickListener {

	/**
	 * Active notices keyed by route id, flag and station ids. The values are askParam objects,
	 * which release matches by identity to remove its own entry.
	 */
	private static Map<String, Object> noticePool = new HashMap<String, Object>();

	/**
	 * True while a GPS request is in flight. Each response callback clears it so that ask can send
	 * the next request.
	 */
	private boolean asking = false;

	private GpsForRPFAsk gpsForRPFAsk = new GpsForRPFAsk(this);

	private GpsForRPFParam askParam;
	private String targStation;

	/**
	 * 轮询间隔（毫秒）
	 */
	private int LOOP_UNITS = 5000;

	/**
	 * Read by the run loop and cleared by release, which ends the loop after the current sleep.
	 */
	private volatile boolean running;
	private int count = 0;
	private String upStation;
	private String upNStation;
	private BusLineStationEntity busLineStationEntity;

	private boolean upHas = false;

	/**
	 * 上一站提醒后累计的轮询时间（毫秒）
	 */
	private int lpCount = 0;

	/**
	 * Re-alert delay in milliseconds, chosen in the dialog; 0 means no re-alert is pending.
	 */
	private int max = 0;

	private BkNoticeRunnable(GpsForRPFParam askParam, String toTargStation,
			String upStation, String upNStation,
			BusLineStationEntity busLineStationEntity) throws RuntimeException {
		this.askParam = askParam;
		this.running = true;
		this.targStation = toTargStation;
		this.upStation = upStation;
		this.upNStation = upNStation;
		this.busLineStationEntity = busLineStationEntity;

	}

	public static boolean pushNotice(GpsForRPFParam askParam,
			String toTargStation, String upStation, String upNStation,
			BusLineStationEntity busLineStationEntity) {
		if (askParam == null || Strings.isNulls(toTargStation))
			return false;

		// Null station ids become empty text, so equal requests give equal keys. For example,
		// route R1, flag 0, target S5 and no previous stations give "R1|0|S5||".
		String key = askParam.getRpId() + "|" + askParam.getFlag() + "|"
				+ toTargStation + "|" + (upStation == null ? "" : upStation)
				+ "|" + (upNStation == null ? "" : upNStation);

		// Rejects a duplicate request or a sixth active notice by returning false, without
		// starting anything.
		if (noticePool.containsKey(key) || noticePool.size() >= 5)
			return false;

		noticePool.put(key, askParam);

		YiduApplication.getInstance()
				.startService(
						new BkNoticeRunnable(askParam, toTargStation, upStation,
								upNStation, busLineStationEntity));
		return true;
	}

	@Override
	public void run() {
		// The sleep time is read on each pass, so a change made by onResponseSuccess takes effect
		// at the next wait.
		while (running) {
			ask();
			try {
				Thread.sleep(LOOP_UNITS);
			} catch (Exception e) {
			}
		}
	}

	private void ask() {
		// Skips this tick while the previous request is unanswered, so requests never overlap.
		if (asking == true || askParam == null)
			return;

		Logs.d(targStation, "正在轮询GPS信息，轮询次数：" + count++);
		asking = true;
		gpsForRPFAsk.ask(askParam, false);
	}

	@Override
	public void onResponseError(Mvc mvc, Exception exception) {
		asking = false;
	}

	@Override
	public void onResponseStart(Mvc mvc, String key) {
	}

	@Override
	public void onResponseFail(Mvc mvc, String code, String respMsg) {
		asking = false;
	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		asking = false;

		GpsForRPFEntity gpsForRPFEntity = gpsForRPFAsk.getEntity();
		// An arrival at the target ends the notice before the previous-station branch is tried.
		PoiEntity rport = findPoiEntity(gpsForRPFEntity, targStation, true);

		// 到达目标站点
		if (dispatchMessage(rport, true)) {

			String msg = "您制定的站点";

			if (busLineStationEntity != null
					&& !Strings.isNull(busLineStationEntity.getBusStationName())) {
				msg += ("(" + busLineStationEntity.getBusStationName() + ")");
			}
			msg += "有车辆到达，请做好上下车准备...";
			YiduApplication.getInstance().notifyMsg("到站提醒", msg);

			release();
		}
		// 去前一站点
		else if (dispatchMessage(
				rport = findPoiEntity(gpsForRPFEntity, this.upStation, true),
				true)) {

			// upHas stops the previous-station alert and dialog from repeating on every poll.
			if (upHas == false) {
				String msg = "您制定的站点";

				if (busLineStationEntity != null
						&& !Strings.isNull(busLineStationEntity
								.getBusStationName())) {
					msg += ("(" + busLineStationEntity.getBusStationName() + ")");
				}
				msg += "上一站有车辆到达，请做好上下车准备...";
				YiduApplication.getInstance().notifyMsg("阳光好运-到站提醒", msg);

				Alert.alertList("阳光好运-到站提醒", new String[] { "不再提醒",
						"1分钟后再次提醒", "5分钟后再次提醒" }, this);

				lpCount = 0;
				upHas = true;
			}
			// If "1 minute" was chosen, max is 60000 and lpCount grows by 1000 per matching poll.
			// After about 60 such polls upHas resets, so the next match alerts again.
			if (max > 0 && lpCount >= max) {
				// 重置状态
				upHas = false;
				max = 0;

			}

			// Polls every second once the bus is one stop away, so the increment below adds 1000.
			synchronized (this) {
				this.LOOP_UNITS = 1000;
			}

			lpCount += this.LOOP_UNITS;

		}

		// 去前N站点
		else if (dispatchMessage(
				findPoiEntity(gpsForRPFEntity, this.upNStation, true), true)) {

			synchronized (this) {
				this.LOOP_UNITS = 3000;
			}

		}

		else if (count > 2000)
			release();

	}

	/**
	 * Stops the run loop and frees this notice's slot in the pool, so the same key can be pushed
	 * again.
	 */
	private synchronized void release() {
		running = false;
		LOOP_UNITS = 0;

		// Breaking right after remove means the key set is not iterated further once the map has
		// changed.
		for (String kk : noticePool.keySet()) {
			if (noticePool.get(kk) == this.askParam) {
				noticePool.remove(kk);
				break;
			}
		}
	}

	/**
	 * With fo true, any found station counts as a match; with fo false, the station must also have
	 * outstate "0".
	 */
	private boolean dispatchMessage(PoiEntity pe, boolean fo) {

		if (pe != null)
			return fo ? true : ("0".equals(pe.getOutstate()));

		return false;
	}

	private PoiEntity findPoiEntity(GpsForRPFEntity gpsForRPFEntity,
			String stationId, boolean fo) {
		// A null response or an empty station id gives null, which dispatchMessage treats as no
		// match.
		if (gpsForRPFEntity == null || (Strings.isNull(stationId)))
			return null;

		List<PoiEntity> pes = gpsForRPFEntity.getLists();
		if (pes != null) {
			Iterator<PoiEntity> iterator = pes.iterator();
			while (iterator.hasNext()) {
				PoiEntity pe = iterator.next();
				if (stationId.equals(pe.getBusStationId())) {
					if (fo || "0".equals(pe.getBusStationId())) {
						return pe;
					}
				}
			}
		}

		return null;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index of the chosen dialog item: 0 stops the notice, while 1 and 2 set the
		// re-alert delay.
		switch (which) {
		case 0:
			max = 0;
			this.release();
			break;
		case 1:
			// 1分钟后提醒
			max = 1000 * 60;
			break;
		case 2:
			max = 5 * 1000 * 60;
			break;
		}
	}

}
