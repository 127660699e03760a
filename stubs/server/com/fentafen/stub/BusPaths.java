package com.fentafen.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's bus/ paths, and the common/ paths that the bus screens call (transfer, busQuery,
 * see WebServiceStub). Data: section "bus" of data.json: stations (id, name, lat, lon
 * in WGS84 degrees), lines (id, name, stop ids of each direction, first/last bus times, intervals;
 * round = a loop line with one direction; runFlag "1" = a night line with one departure time),
 * buses (line, direction flag, pos) and the ratings received.
 * <p>
 * Direction codes: stops and buses use flag "1" for up (shangxing) and "3" for down (xiaxing); the
 * timetable query uses "0" for up and "2" for down. A bus's pos counts half stops along its
 * direction: pos 2k is arriving at stop k (outstate "1"), 2k+1 is at stop k (outstate "0"). Each
 * poll of a line's direction (bus/gpsForRPF) is one tick of that direction's clock: it answers the
 * positions, then moves each of its buses on by half a stop (back to the first stop after the
 * last). A stop's sn is its 1-based place in the direction.
 */
class BusPaths {

	static final String UP = "1", DOWN = "3";

	private final JSONObject bus;
	private final Map<String, JSONObject> stations = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> lines = new LinkedHashMap<String, JSONObject>();

	private BusPaths(JSONObject bus) throws Exception {
		this.bus = bus;
		JSONArray st = bus.optJSONArray("stations");
		for (int i = 0; i < st.length(); i++)
			stations.put(st.optJSONObject(i).optString("id"), st.optJSONObject(i));
		JSONArray ls = bus.optJSONArray("lines");
		for (int i = 0; i < ls.length(); i++)
			lines.put(ls.optJSONObject(i).optString("id"), ls.optJSONObject(i));
		if (!bus.has("ratings"))
			bus.put("ratings", new JSONArray());
	}

	static void register(WebServiceStub s) throws Exception {
		final BusPaths b = new BusPaths(s.data.optJSONObject("bus"));
		s.on("bus/searchSSR", b::searchSSR);
		s.on("bus/allStationOfRPName", b::linesByName);
		s.on("bus/stationsRPByName", b::linesThroughStop);
		s.on("bus/searchBySAndS", b::directLines);
		s.on("common/transfer", b::transfer);
		s.on("bus/getStations", b::stopsNear);
		s.on("bus/gpsForRPF", b::gpsForRPF);
		s.on("common/busQuery", b::busQuery);
		s.on("bus/pingJ", b::pingJ);
		s.on("bus/gpsForStationId", b::busesAtStop);
		s.on("bus/gpsForStation", b::gpsForStation);
		s.on("bus/gpsForCar", b::gpsForCar);
		s.on("bus/findStationById", b::findStationById);
	}

	// ---- the lines' stops

	private JSONObject line(String id) throws WebServiceStub.Refusal {
		JSONObject l = lines.get(id);
		if (l == null)
			throw new WebServiceStub.Refusal("no such line: " + id);
		return l;
	}

	/** The stop ids of a line in one direction (flag "1" or "3"); empty when it has none. */
	private static List<String> stops(JSONObject line, String flag) {
		List<String> ids = new ArrayList<String>();
		JSONArray a = line.optJSONArray(UP.equals(flag) ? "up" : "down");
		for (int i = 0; a != null && i < a.length(); i++)
			ids.add(a.optString(i));
		return ids;
	}

	private String name(String stationId) {
		return stations.get(stationId).optString("name");
	}

	/** The stops that a typed name means: those of that very name, else those whose name holds it. */
	private List<String> stopsNamed(String q) {
		List<String> exact = new ArrayList<String>(), part = new ArrayList<String>();
		for (JSONObject st : stations.values()) {
			if (st.optString("name").equals(q))
				exact.add(st.optString("id"));
			else if (st.optString("name").contains(q))
				part.add(st.optString("id"));
		}
		return exact.isEmpty() ? part : exact;
	}

	/** A leg: line, direction, and the places (0-based) of its first and last stop. */
	private static class Leg {
		final JSONObject line;
		final String flag;
		final int from, to;

		Leg(JSONObject line, String flag, int from, int to) {
			this.line = line;
			this.flag = flag;
			this.from = from;
			this.to = to;
		}
	}

	/** Each way of riding one line from one of the from-stops to a later one of the to-stops. */
	private List<Leg> legs(List<String> from, List<String> to) {
		List<Leg> legs = new ArrayList<Leg>();
		for (JSONObject l : lines.values()) {
			for (String flag : new String[] { UP, DOWN }) {
				List<String> ids = stops(l, flag);
				Leg best = null;
				for (int i = 0; i < ids.size(); i++)
					for (int j = i + 1; j < ids.size(); j++)
						if (from.contains(ids.get(i)) && to.contains(ids.get(j)) && (best == null || j - i < best.to - best.from))
							best = new Leg(l, flag, i, j);
				if (best != null)
					legs.add(best);
			}
		}
		return legs;
	}

	// ---- bus/ and common/ paths

	/** The stops of a line in order, per direction. */
	Object searchSSR(Map<String, String> p) throws Exception {
		JSONObject l = line(WebServiceStub.need(p, "rpId"));
		JSONObject r = new JSONObject();
		r.put("runPathId", l.optString("id")).put("runPathName", l.optString("name"))
				.put("roundRunPath", l.optBoolean("round") ? "0" : "1");
		for (String flag : new String[] { UP, DOWN }) {
			JSONArray a = new JSONArray();
			List<String> ids = stops(l, flag);
			for (int i = 0; i < ids.size(); i++)
				a.put(new JSONObject().put("busStationId", ids.get(i)).put("sn", String.valueOf(i + 1))
						.put("busStationName", name(ids.get(i))).put("flag", flag));
			r.put(UP.equals(flag) ? "shangxing" : "xiaxing", a);
		}
		return r;
	}

	private JSONObject row(JSONObject l, List<String> ids, String cur) throws Exception {
		return new JSONObject().put("runPathId", l.optString("id")).put("runPathName", l.optString("name"))
				.put("startName", name(ids.get(0))).put("endName", name(ids.get(ids.size() - 1))).put("curName", cur);
	}

	/** The lines whose name holds the asked name; curName is the first stop. */
	Object linesByName(Map<String, String> p) throws Exception {
		String q = WebServiceStub.need(p, "name").trim();
		JSONArray a = new JSONArray();
		for (JSONObject l : lines.values()) {
			List<String> ids = stops(l, UP);
			if (l.optString("name").contains(q) && !ids.isEmpty())
				a.put(row(l, ids, name(ids.get(0))));
		}
		return new JSONObject().put("lines", a);
	}

	/** The lines through the stops of the asked name: one row a line and stop, up direction first. */
	Object linesThroughStop(Map<String, String> p) throws Exception {
		List<String> asked = stopsNamed(WebServiceStub.need(p, "name").trim());
		JSONArray a = new JSONArray();
		for (String st : asked) {
			for (JSONObject l : lines.values()) {
				String flag = stops(l, UP).contains(st) ? UP : stops(l, DOWN).contains(st) ? DOWN : null;
				if (flag != null)
					a.put(row(l, stops(l, flag), name(st)).put("startFlag", flag));
			}
		}
		return new JSONObject().put("lines", a);
	}

	/**
	 * The lines that go from the start stop to the end stop without a change, with the sn of the
	 * start stop and, when a bus is on the way to it, the sn of the nearest such bus.
	 */
	Object directLines(Map<String, String> p) throws Exception {
		List<Leg> legs = legs(stopsNamed(WebServiceStub.need(p, "start").trim()),
				stopsNamed(WebServiceStub.need(p, "end").trim()));
		JSONArray a = new JSONArray();
		for (Leg g : legs) {
			List<String> ids = stops(g.line, g.flag);
			JSONObject r = new JSONObject().put("runPathId", g.line.optString("id"))
					.put("runPathName", g.line.optString("name")).put("startName", name(ids.get(g.from)))
					.put("endName", name(ids.get(g.to))).put("curName", name(ids.get(g.from)))
					.put("startId", ids.get(g.from)).put("endId", ids.get(g.to)).put("startFlag", g.flag)
					.put("startSn", String.valueOf(g.from + 1));
			int near = -1;
			for (JSONObject b : buses(g.line.optString("id"), g.flag))
				if (b.optInt("pos") / 2 <= g.from)
					near = Math.max(near, b.optInt("pos") / 2);
			if (near >= 0)
				r.put("nearSn", String.valueOf(near + 1));
			a.put(r);
		}
		return new JSONObject().put("array", a);
	}

	/**
	 * Plans from the start stop to the end stop: first each direct line (rangeA = stops ridden),
	 * then, using only lines that do not go there directly, the plans with one change at a stop
	 * served by both lines (rangeA, rangeB = stops ridden on each line; distanceB = the walk at
	 * the change, 0 m as both legs use the same stop), the fewest stops first, one plan a pair of
	 * lines, at most 10 plans.
	 */
	Object transfer(Map<String, String> p) throws Exception {
		List<String> from = stopsNamed(WebServiceStub.need(p, "start").trim());
		List<String> to = stopsNamed(WebServiceStub.need(p, "end").trim());
		JSONArray a = new JSONArray();
		List<Leg> direct = legs(from, to);
		List<String> directLines = new ArrayList<String>();
		for (Leg g : direct) {
			List<String> ids = stops(g.line, g.flag);
			directLines.add(g.line.optString("id"));
			a.put(new JSONObject().put("startstation", name(ids.get(g.from))).put("endstation", name(ids.get(g.to)))
					.put("startline", g.line.optString("name")).put("rangeA", String.valueOf(g.to - g.from)));
		}
		List<Leg[]> plans = new ArrayList<Leg[]>();
		for (Leg first : legs(from, new ArrayList<String>(stations.keySet()))) {
			if (directLines.contains(first.line.optString("id")))
				continue;
			List<String> firstStops = stops(first.line, first.flag);
			for (int k = first.from + 1; k < firstStops.size(); k++) {
				List<String> change = new ArrayList<String>();
				change.add(firstStops.get(k));
				for (Leg second : legs(change, to)) {
					if (directLines.contains(second.line.optString("id")) || second.line == first.line)
						continue;
					Leg[] plan = { new Leg(first.line, first.flag, first.from, k), second };
					int i = indexOfPair(plans, plan);
					if (i < 0)
						plans.add(plan);
					else if (stopsOf(plan) < stopsOf(plans.get(i)))
						plans.set(i, plan);
				}
			}
		}
		plans.sort((x, y) -> stopsOf(x) - stopsOf(y));
		for (Leg[] plan : plans) {
			if (a.length() >= 10)
				break;
			List<String> s1 = stops(plan[0].line, plan[0].flag), s2 = stops(plan[1].line, plan[1].flag);
			a.put(new JSONObject().put("startstation", name(s1.get(plan[0].from)))
					.put("transferstation", name(s1.get(plan[0].to))).put("endstation", name(s2.get(plan[1].to)))
					.put("startline", plan[0].line.optString("name")).put("transferline", plan[1].line.optString("name"))
					.put("rangeA", String.valueOf(plan[0].to - plan[0].from))
					.put("rangeB", String.valueOf(plan[1].to - plan[1].from)).put("distanceB", "0"));
		}
		return new JSONObject().put("array", a);
	}

	private static int stopsOf(Leg[] plan) {
		return plan[0].to - plan[0].from + plan[1].to - plan[1].from;
	}

	private static int indexOfPair(List<Leg[]> plans, Leg[] plan) {
		for (int i = 0; i < plans.size(); i++)
			if (plans.get(i)[0].line == plan[0].line && plans.get(i)[1].line == plan[1].line)
				return i;
		return -1;
	}

	/** Great-circle distance in metres between two points in degrees. */
	static double metres(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	private static double number(Map<String, String> p, String name) throws WebServiceStub.Refusal {
		try {
			return Double.parseDouble(WebServiceStub.need(p, name));
		} catch (NumberFormatException e) {
			throw new WebServiceStub.Refusal("bad " + name);
		}
	}

	/** The stops within lim metres (1000 when not given) of the point (WGS84), nearest first. */
	Object stopsNear(Map<String, String> p) throws Exception {
		final double lat = number(p, "latitude"), lon = number(p, "longitude");
		double lim = p.containsKey("lim") ? number(p, "lim") : 1000;
		List<JSONObject> near = new ArrayList<JSONObject>();
		for (JSONObject st : stations.values())
			if (metres(lat, lon, st.optDouble("lat"), st.optDouble("lon")) <= lim)
				near.add(st);
		near.sort((x, y) -> Double.compare(metres(lat, lon, x.optDouble("lat"), x.optDouble("lon")),
				metres(lat, lon, y.optDouble("lat"), y.optDouble("lon"))));
		JSONArray a = new JSONArray();
		for (JSONObject st : near)
			a.put(new JSONObject().put("busStationId", st.optString("id")).put("busStationName", st.optString("name"))
					.put("lat", String.valueOf(st.optDouble("lat"))).put("lon", String.valueOf(st.optDouble("lon"))));
		return new JSONObject().put("array", a);
	}

	// ---- buses

	private List<JSONObject> buses(String lineId, String flag) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray a = bus.optJSONArray("buses");
		for (int i = 0; i < a.length(); i++) {
			JSONObject b = a.optJSONObject(i);
			if ((lineId == null || lineId.equals(b.optString("line"))) && (flag == null || flag.equals(b.optString("flag"))))
				list.add(b);
		}
		return list;
	}

	/** Where a bus is now: its stop, outstate, position (between the stops while arriving), voiceSn. */
	private JSONObject position(JSONObject b) throws Exception {
		List<String> ids = stops(lines.get(b.optString("line")), b.optString("flag"));
		int pos = b.optInt("pos"), k = pos / 2;
		JSONObject st = stations.get(ids.get(k));
		double lat = st.optDouble("lat"), lon = st.optDouble("lon");
		if (pos % 2 == 0 && k > 0) {
			JSONObject prev = stations.get(ids.get(k - 1));
			lat = (lat + prev.optDouble("lat")) / 2;
			lon = (lon + prev.optDouble("lon")) / 2;
		}
		return new JSONObject().put("busStationId", ids.get(k)).put("busStationName", st.optString("name"))
				.put("outstate", pos % 2 == 1 ? "0" : "1").put("numberPlate", b.optString("numberPlate"))
				.put("simno", b.optString("simno")).put("lat", String.format("%.6f", lat))
				.put("lon", String.format("%.6f", lon))
				.put("gpsTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
				.put("shangxiaxing", b.optString("flag")).put("voiceSn", String.valueOf(k + 1));
	}

	/** The buses running on a line in one direction (flag "1" or "3"); then one tick of its clock. */
	Object gpsForRPF(Map<String, String> p) throws Exception {
		JSONObject l = line(WebServiceStub.need(p, "rpId"));
		String flag = WebServiceStub.need(p, "flag");
		if (!UP.equals(flag) && !DOWN.equals(flag))
			throw new WebServiceStub.Refusal("bad flag: " + flag);
		JSONArray a = new JSONArray();
		int n = stops(l, flag).size();
		for (JSONObject b : buses(l.optString("id"), flag)) {
			a.put(position(b));
			b.put("pos", (b.optInt("pos") + 1) % (2 * n));
		}
		return new JSONObject().put("lists", a);
	}

	/** The buses now at or arriving at a stop, on any line. */
	Object busesAtStop(Map<String, String> p) throws Exception {
		String id = WebServiceStub.need(p, "busStationId");
		JSONArray a = new JSONArray();
		for (JSONObject b : buses(null, null)) {
			JSONObject at = position(b);
			if (id.equals(at.optString("busStationId")))
				a.put(at);
		}
		return new JSONObject().put("array", a);
	}

	/** Every running bus, under the key GpsForStationEntity reads. */
	Object gpsForStation(Map<String, String> p) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject b : buses(null, null))
			a.put(position(b));
		return new JSONObject().put("simno", a);
	}

	/** Every running bus's position. */
	Object gpsForCar(Map<String, String> p) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject b : buses(null, null))
			a.put(position(b));
		return new JSONObject().put("array", a);
	}

	/** The position of a stop. */
	Object findStationById(Map<String, String> p) throws Exception {
		String id = WebServiceStub.need(p, "busStationId");
		JSONObject st = stations.get(id);
		if (st == null)
			throw new WebServiceStub.Refusal("no such stop: " + id);
		return new JSONObject().put("minLat", String.valueOf(st.optDouble("lat"))).put("minLon",
				String.valueOf(st.optDouble("lon")));
	}

	/**
	 * First and last bus of both directions (startTime/endTime up, startTime1/endTime1 down) and
	 * the interval of the asked direction (flag "0" up, the default, or "2" down).
	 */
	Object busQuery(Map<String, String> p) throws Exception {
		JSONObject l = line(WebServiceStub.need(p, "runPathId"));
		String flag = p.containsKey("flag") ? p.get("flag") : "0";
		if (!"0".equals(flag) && !"2".equals(flag))
			throw new WebServiceStub.Refusal("bad flag: " + flag);
		JSONObject r = new JSONObject().put("runFlag", l.optString("runFlag", "0"));
		for (String k : new String[] { "startTime", "endTime", "startTime1", "endTime1" })
			if (l.has(k))
				r.put(k, l.optString(k));
		r.put("busInterval", l.optString("2".equals(flag) && l.has("interval1") ? "interval1" : "interval", ""));
		return r;
	}

	/**
	 * Stores a rating: pingJ1..pingJ4 are "question,option" (question 1..4 in order, option 1..3),
	 * pingJ5 a remark. success is "1" when stored, "0" when a rating is malformed.
	 */
	Object pingJ(Map<String, String> p) throws Exception {
		JSONObject rating = new JSONObject();
		for (int q = 1; q <= 4; q++) {
			String v = p.get("pingJ" + q);
			if (v == null || !v.matches(q + ",[123]"))
				return new JSONObject().put("success", "0");
			rating.put("pingJ" + q, v);
		}
		rating.put("pingJ5", p.containsKey("pingJ5") ? p.get("pingJ5") : "");
		bus.optJSONArray("ratings").put(rating);
		return new JSONObject().put("success", "1");
	}
}
