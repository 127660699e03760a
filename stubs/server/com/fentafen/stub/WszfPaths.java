package com.fentafen.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The stand-in's wszf/ paths (see WebServiceStub): the ticket office of one bus station.
 * data.json "wszf" holds the station, its daily runs (each with its stops and prices, its seats
 * and the seats sold every day at the counter) and the orders; the old login checks the app's
 * users (common/).
 * Seats left on a run and date = seats - sold - seats of the live orders; an order is live when
 * paid, or unpaid and younger than holdMinutes. Booking is offered while seats are left and
 * departure is at least an hour away. Nothing here takes a payment: new orders stay unpaid;
 * paid orders come from the data.
 */
class WszfPaths {

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HHmm");
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private final JSONObject wszf;
	/** The app's users (common/), whose userName is the wszfLogin userId. */
	private final JSONArray users;
	private int sequence;

	private WszfPaths(JSONObject wszf, JSONArray users) throws Exception {
		this.wszf = wszf;
		this.users = users;
		this.sequence = wszf.getJSONArray("orders").length();
	}

	static void register(WebServiceStub s) throws Exception {
		WszfPaths w = new WszfPaths(s.data.getJSONObject("wszf"), s.data.getJSONObject("common").getJSONArray("users"));
		s.on("wszf/getDestNames", w::destNames);
		s.on("wszf/leftTic", w::leftTic);
		s.on("wszf/preTicket", w::preTicket);
		s.on("wszf/getUserOrders", w::userOrders);
		s.on("wszf/getOrderList", w::orderList);
		s.on("wszf/ticStatu", w::ticStatu);
		s.on("wszf/ticPW", w::ticPW);
		s.on("wszf/login", w::login);
	}

	/** Distinct stop names containing name (all when name is absent). */
	Object destNames(Map<String, String> p) throws Exception {
		String part = given(p, "name");
		TreeSet<String> names = new TreeSet<String>();
		for (JSONObject run : runs())
			for (JSONObject stop : list(run.getJSONArray("stops")))
				if (part == null || stop.getString("name").contains(part))
					names.add(stop.getString("name"));
		JSONArray array = new JSONArray();
		for (String name : names)
			array.put(new JSONObject().put("destname", name));
		return new JSONObject().put("array", array);
	}

	/** The runs stopping at dstname on drivedate (yyyyMMdd), with seats left and preStatus. */
	Object leftTic(Map<String, String> p) throws Exception {
		LocalDate day = day(WebServiceStub.need(p, "drivedate"));
		String dest = WebServiceStub.need(p, "dstname");
		JSONObject station = wszf.getJSONObject("station");
		JSONArray array = new JSONArray();
		for (JSONObject run : runs()) {
			JSONObject stop = stop(run, dest);
			if (stop == null)
				continue;
			JSONArray stops = run.getJSONArray("stops");
			String terminal = stops.getJSONObject(stops.length() - 1).getString("name");
			int left = left(run, day);
			array.put(new JSONObject()
					.put("FIELDS1", run.getString("busCode"))
					.put("FIELDS2", run.getString("time"))
					.put("FIELDS4", terminal)
					.put("FIELDS7", run.getString("type"))
					.put("FIELDS8", station.getString("name") + "-" + terminal)
					.put("FIELDS9", String.valueOf(left))
					.put("FIELDS10", station.getString("code"))
					.put("FIELDS11", stop.getString("code"))
					.put("FIELDS13", stop.getString("price"))
					.put("DRIVE_DATE", DAY.format(day))
					.put("SST_NAME", station.getString("name"))
					.put("DST_NAME", stop.getString("name"))
					.put("TPRICE", stop.getString("price"))
					.put("MAX_TICKETS", run.getString("maxTickets"))
					.put("preStatus", bookable(left, departure(run, day)) ? "1" : "0"));
		}
		return new JSONObject().put("array", array);
	}

	/** Books seatsNum seats for userName; the reply's FIELDS1 is the new, unpaid order. */
	Object preTicket(Map<String, String> p) throws Exception {
		String user = WebServiceStub.need(p, "userName");
		if (!known(user))
			throw new WebServiceStub.Refusal("请先登录");
		String phone = WebServiceStub.need(p, "sendPhone");
		LocalDate day = day(WebServiceStub.need(p, "driveDate"));
		JSONObject run = run(WebServiceStub.need(p, "busCode"));
		JSONObject stop = null;
		for (JSONObject s : list(run.getJSONArray("stops")))
			if (s.getString("code").equals(WebServiceStub.need(p, "dcode")))
				stop = s;
		if (stop == null)
			throw new WebServiceStub.Refusal("该班次不到达此站");
		int seats;
		try {
			seats = Integer.parseInt(WebServiceStub.need(p, "seatsNum").trim());
		} catch (NumberFormatException e) {
			throw new WebServiceStub.Refusal("订票数有误");
		}
		int left = left(run, day);
		if (!bookable(left, departure(run, day)))
			throw new WebServiceStub.Refusal("该班次不能预定");
		if (seats < 1 || seats > left || seats > Integer.parseInt(run.getString("maxTickets")))
			throw new WebServiceStub.Refusal("订票数超出可订票数");
		// the lowest free seat numbers
		List<Integer> taken = new ArrayList<Integer>();
		for (JSONObject order : orders(run, day))
			for (int i = 0; i < order.getJSONArray("seats").length(); i++)
				taken.add(order.getJSONArray("seats").getInt(i));
		JSONArray given = new JSONArray();
		for (int n = run.getInt("sold") + 1; given.length() < seats; n++)
			if (!taken.contains(n))
				given.put(n);
		String orderId = "W" + DAY.format(day) + String.format("%04d", ++sequence);
		wszf.getJSONArray("orders").put(new JSONObject()
				.put("orderId", orderId)
				.put("userId", user)
				.put("busCode", run.getString("busCode"))
				.put("driveDate", DAY.format(day))
				.put("dest", stop.getString("name"))
				.put("price", stop.getString("price"))
				.put("nums", String.valueOf(seats))
				.put("phone", phone)
				.put("created", STAMP.format(LocalDateTime.now()))
				.put("paid", false)
				.put("seats", given));
		return new JSONObject().put("FIELDS1", orderId);
	}

	/** The user's orders, newest first, as display text. */
	Object userOrders(Map<String, String> p) throws Exception {
		String user = WebServiceStub.need(p, "userId");
		JSONArray array = new JSONArray();
		for (JSONObject order : ordersOf(user))
			array.put(new JSONObject()
					.put("orderId", order.getString("orderId"))
					.put("destination", order.getString("dest"))
					.put("startTime", SHOWN.format(departure(run(order.getString("busCode")), day(order.getString("driveDate")))))
					.put("price", money(order) + "元")
					.put("nums", order.getString("nums"))
					.put("status", status(order)));
		return new JSONObject().put("array", array);
	}

	/** The old order list: the same orders in the old field names. */
	Object orderList(Map<String, String> p) throws Exception {
		String user = WebServiceStub.need(p, "userid");
		JSONArray array = new JSONArray();
		for (JSONObject order : ordersOf(user)) {
			JSONObject run = run(order.getString("busCode"));
			LocalDateTime departure = departure(run, day(order.getString("driveDate")));
			array.put(new JSONObject()
					.put("orderid", order.getString("orderId"))
					.put("bustype", run.getString("type"))
					.put("busno", run.getString("busCode"))
					.put("startdate", departure.toLocalDate().toString())
					.put("starttime", departure.toLocalTime().toString())
					.put("destination", order.getString("dest"))
					.put("price", order.getString("price"))
					.put("qpcnt", order.getString("nums"))
					.put("money", money(order))
					.put("submittime", SHOWN.format(created(order)))
					.put("status", status(order))
					.put("paytime", order.optString("paytime", ""))
					.put("ticoutstatus", order.optBoolean("ticketOut") ? "1" : "0"));
		}
		return new JSONObject().put("array", array);
	}

	/** FIELDS1 M1 unpaid / F3 paid; FIELDS2 0 live / 2 cancelled; FIELDS3 the id, FIELDS4 in base64. */
	Object ticStatu(Map<String, String> p) throws Exception {
		JSONObject order = order(WebServiceStub.need(p, "orderId"));
		return new JSONObject()
				.put("FIELDS1", order.getBoolean("paid") ? "F3" : "M1")
				.put("FIELDS2", live(order) ? "0" : "2")
				.put("FIELDS3", order.getString("orderId"))
				.put("FIELDS4", Base64.getEncoder().encodeToString(order.getString("orderId").getBytes(StandardCharsets.UTF_8)));
	}

	/** A paid order's ticket number, seats and collection code. */
	Object ticPW(Map<String, String> p) throws Exception {
		JSONObject order = order(WebServiceStub.need(p, "orderId"));
		if (!order.getBoolean("paid"))
			throw new WebServiceStub.Refusal("订单未支付");
		JSONArray seats = order.getJSONArray("seats");
		StringBuilder seatNo = new StringBuilder();
		for (int i = 0; i < seats.length(); i++)
			seatNo.append(i > 0 ? "," : "").append(seats.getInt(i));
		return new JSONObject()
				.put("ticketId", order.getString("ticketId"))
				.put("seatNo", seatNo.toString())
				.put("qpmm", order.getString("qpmm"));
	}

	/** The old login: success "1" and the user id when the password matches, else "0". */
	Object login(Map<String, String> p) throws Exception {
		String user = WebServiceStub.need(p, "userid");
		String password = WebServiceStub.need(p, "password");
		for (JSONObject u : list(users))
			if (u.getString("userName").equals(user) && u.getString("password").equals(password))
				return new JSONObject().put("success", "1").put("userid", user);
		return new JSONObject().put("success", "0").put("userid", "");
	}

	private boolean known(String user) throws Exception {
		for (JSONObject u : list(users))
			if (u.getString("userName").equals(user))
				return true;
		return false;
	}

	/** Booking is offered while seats are left and departure is at least an hour away. */
	static boolean bookable(int left, LocalDateTime departure) {
		return left > 0 && !LocalDateTime.now().plusMinutes(60).isAfter(departure);
	}

	private int left(JSONObject run, LocalDate day) throws Exception {
		int left = run.getInt("seats") - run.getInt("sold");
		for (JSONObject order : orders(run, day))
			left -= Integer.parseInt(order.getString("nums"));
		return left;
	}

	/** The live orders of a run on a day. */
	private List<JSONObject> orders(JSONObject run, LocalDate day) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject order : list(wszf.getJSONArray("orders")))
			if (order.getString("busCode").equals(run.getString("busCode"))
					&& order.getString("driveDate").equals(DAY.format(day)) && live(order))
				found.add(order);
		return found;
	}

	private boolean live(JSONObject order) throws Exception {
		return order.getBoolean("paid")
				|| created(order).plusMinutes(wszf.getInt("holdMinutes")).isAfter(LocalDateTime.now());
	}

	private String status(JSONObject order) throws Exception {
		return order.getBoolean("paid") ? "已支付" : live(order) ? "未支付" : "已撤消（超时未支付）";
	}

	private static String money(JSONObject order) throws Exception {
		return String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(order.getString("price")) * Integer.parseInt(order.getString("nums")));
	}

	private List<JSONObject> ordersOf(String user) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject order : list(wszf.getJSONArray("orders")))
			if (order.getString("userId").equals(user))
				found.add(0, order);
		return found;
	}

	private JSONObject order(String orderId) throws Exception {
		for (JSONObject order : list(wszf.getJSONArray("orders")))
			if (order.getString("orderId").equals(orderId))
				return order;
		throw new WebServiceStub.Refusal("没有此订单");
	}

	private JSONObject run(String busCode) throws Exception {
		for (JSONObject run : runs())
			if (run.getString("busCode").equals(busCode))
				return run;
		throw new WebServiceStub.Refusal("没有此班次");
	}

	private static JSONObject stop(JSONObject run, String name) throws Exception {
		for (JSONObject stop : list(run.getJSONArray("stops")))
			if (stop.getString("name").equals(name))
				return stop;
		return null;
	}

	private List<JSONObject> runs() throws Exception {
		return list(wszf.getJSONArray("runs"));
	}

	private static LocalDateTime departure(JSONObject run, LocalDate day) throws Exception {
		return day.atTime(LocalTime.parse(run.getString("time"), HHMM));
	}

	private static LocalDateTime created(JSONObject order) throws Exception {
		return LocalDateTime.parse(order.getString("created"), STAMP);
	}

	private static LocalDate day(String text) throws Exception {
		try {
			return LocalDate.parse(text, DAY);
		} catch (DateTimeParseException e) {
			throw new WebServiceStub.Refusal("日期有误");
		}
	}

	private static String given(Map<String, String> p, String name) {
		String v = p.get(name);
		return v == null || v.isEmpty() || v.equals("null") ? null : v;
	}

	private static List<JSONObject> list(JSONArray array) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.getJSONObject(i));
		return list;
	}
}
