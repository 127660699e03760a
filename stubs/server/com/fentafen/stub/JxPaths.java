package com.fentafen.stub;

import static com.fentafen.stub.WebServiceStub.find;

import com.fentafen.stub.WebServiceStub.Page;
import com.fentafen.stub.WebServiceStub.Refusal;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's jx/ paths, the driving school (see WebServiceStub). Its data (data.json, "jx"):
 * schools, students (keyed by the user name of the app's account, with their student number),
 * teams with their capacity, coaches with the places of a lesson, the lesson start times, buses,
 * bookings, ratings, costs and exams. Lessons last an hour and are booked for the next
 * DAYS days; a slot is a coach's lesson at a date and time, its id "coach_yyyyMMdd_HHmm".
 * A student is named by user name or student number (the school login sends the user name).
 */
class JxPaths {

	/** Days ahead that can be booked, from tomorrow. */
	static final int DAYS = 3;
	/** A booking can be cancelled until this many hours before the lesson. */
	static final int CANCEL_HOURS = 2;
	static final String BOOK = "预约", CANCEL = "取消预约";

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

	static void register(final WebServiceStub s) throws Exception {
		final JSONObject jx = s.data.getJSONObject("jx");

		s.on("jx/getSchools", p -> {
			JSONArray array = new JSONArray();
			JSONArray schools = jx.getJSONArray("schools");
			for (int i = 0; i < schools.length(); i++) {
				JSONObject school = schools.getJSONObject(i);
				array.put(new JSONObject().put("scId", school.getString("scId")).put("schoolName", school.getString("schoolName"))
						.put("wsUrl", wsUrl(s, school)));
			}
			return new JSONObject().put("array", array);
		});
		s.on("jx/jxLogin", p -> {
			String user = WebServiceStub.need(p, "user");
			JSONObject stu = findStudent(jx, user);
			// The student must be of the school whose address was chosen.
			if (stu == null || !stu.getString("password").equals(WebServiceStub.need(p, "password"))
					|| !p.getOrDefault("wsUrl", "").equals(wsUrl(s, school(jx, stu))))
				return new JSONObject().put("loginSuccess", "N");
			return login(s, jx, stu);
		});

		s.on("jx/getDate", p -> {
			JSONArray array = new JSONArray();
			for (LocalDate d : dates())
				array.put(new JSONObject().put("date", d.toString()));
			return new JSONObject().put("array", array);
		});
		s.on("jx/getTeacher", p -> {
			JSONArray array = new JSONArray();
			if (bookable(WebServiceStub.need(p, "strDate")))
				for (JSONObject c : teamCoaches(jx, WebServiceStub.need(p, "strTeamName")))
					array.put(new JSONObject().put("name", c.getString("name")).put("no", c.getString("no")));
			return new JSONObject().put("array", array);
		});
		s.on("jx/getTime", p -> {
			String date = WebServiceStub.need(p, "strDate");
			TreeSet<String> times = new TreeSet<String>();
			if (bookable(date))
				for (JSONObject c : teamCoaches(jx, WebServiceStub.need(p, "strTeamName")))
					for (String time : strings(jx.getJSONArray("times")))
						if (free(jx, slotId(c.getString("no"), date, time)) > 0)
							times.add(time);
			JSONArray array = new JSONArray();
			for (String time : times)
				array.put(new JSONObject().put("date", time));
			return new JSONObject().put("array", array);
		});
		s.on("jx/getTimes", p -> {
			String date = WebServiceStub.need(p, "strDate");
			JSONObject c = find(jx.getJSONArray("coaches"), "no", WebServiceStub.need(p, "strTeaNo"));
			JSONArray array = new JSONArray();
			if (c != null && bookable(date))
				for (String time : strings(jx.getJSONArray("times")))
					if (free(jx, slotId(c.getString("no"), date, time)) > 0)
						array.put(new JSONObject().put("id", slotId(c.getString("no"), date, time)).put("time", time));
			return new JSONObject().put("array", array);
		});
		s.on("jx/getTeachers", p -> {
			String date = WebServiceStub.need(p, "strDate");
			String time = WebServiceStub.need(p, "strTime");
			JSONArray array = new JSONArray();
			if (bookable(date) && strings(jx.getJSONArray("times")).contains(time))
				for (JSONObject c : teamCoaches(jx, WebServiceStub.need(p, "strTeamName"))) {
					String id = slotId(c.getString("no"), date, time);
					if (free(jx, id) > 0)
						array.put(new JSONObject().put("id", id).put("name", c.getString("name")).put("no", c.getString("no")));
				}
			return new JSONObject().put("array", array);
		});

		s.on("jx/checkPrecontract", p -> {
			JSONObject stu = student(jx, p);
			String id = WebServiceStub.need(p, "strId");
			// The request does not say whether it books or cancels: a booking's id is a cancellation.
			JSONObject booking = find(jx.getJSONArray("bookings"), "id", id);
			return new JSONObject().put("success", booking != null ? checkCancel(jx, stu, booking) : checkBook(jx, stu, id));
		});
		s.on("jx/precontract", p -> {
			JSONObject stu = student(jx, p);
			String id = WebServiceStub.need(p, "strId");
			String state = WebServiceStub.need(p, "strState");
			JSONArray bookings = jx.getJSONArray("bookings");
			if (state.equals(BOOK)) {
				if (!checkBook(jx, stu, id).equals("Y"))
					return new JSONObject().put("success", "N");
				String[] slot = id.split("_");
				JSONObject booking = new JSONObject().put("id", "P" + (jx.getInt("nextBooking"))).put("stuId", stu.getString("user"))
						.put("teaNo", slot[0]).put("slot", id).put("date", LocalDate.parse(slot[1], DAY).toString())
						.put("time", slot[2].substring(0, 2) + ":" + slot[2].substring(2) + ":00").put("stage", stu.getString("state"))
						.put("state", "1").put("bus", p.getOrDefault("strBusId", "0"));
				jx.put("nextBooking", jx.getInt("nextBooking") + 1);
				bookings.put(booking);
				return new JSONObject().put("success", "Y");
			} else if (state.equals(CANCEL)) {
				JSONObject booking = find(bookings, "id", id);
				if (booking == null || !checkCancel(jx, stu, booking).equals("Y"))
					return new JSONObject().put("success", "N");
				for (int i = 0; i < bookings.length(); i++)
					if (bookings.getJSONObject(i) == booking) {
						bookings.remove(i);
						break;
					}
				return new JSONObject().put("success", "Y");
			}
			throw new Refusal("unknown strState " + state);
		});
		s.on("jx/getPrecontractList", p -> {
			JSONObject stu = student(jx, p);
			JSONArray array = new JSONArray();
			for (JSONObject b : objects(jx.getJSONArray("bookings")))
				if (b.getString("stuId").equals(stu.getString("user"))) {
					JSONObject bus = find(jx.getJSONArray("buses"), "id", b.getString("bus"));
					LocalTime start = LocalTime.parse(b.getString("time"));
					array.put(new JSONObject().put("id", b.getString("id"))
							.put("teaName", find(jx.getJSONArray("coaches"), "no", b.getString("teaNo")).getString("name"))
							.put("preDate", b.getString("date")).put("preTime", start.format(HM) + "-" + start.plusHours(1).format(HM))
							.put("preType", b.getString("stage")).put("preState", b.getString("state"))
							.put("busLine", bus == null ? "" : bus.getString("name")).put("busstation", bus == null ? "" : bus.getString("sname"))
							.put("beginTime", bus == null ? "" : start.minusMinutes(bus.getInt("lead")).format(HM)));
				}
			return new JSONObject().put("array", array);
		});
		s.on("jx/getBus", p -> {
			JSONArray array = new JSONArray();
			for (JSONObject bus : objects(jx.getJSONArray("buses")))
				array.put(new JSONObject().put("id", bus.getString("id")).put("name", bus.getString("name")).put("sname", bus.getString("sname")));
			return new JSONObject().put("array", array);
		});
		s.on("jx/getBusList", p -> {
			JSONObject stu = student(jx, p);
			JSONArray array = new JSONArray();
			for (JSONObject b : objects(jx.getJSONArray("bookings"))) {
				JSONObject bus = find(jx.getJSONArray("buses"), "id", b.getString("bus"));
				if (bus != null && b.getString("stuId").equals(stu.getString("user"))) {
					LocalTime start = LocalTime.parse(b.getString("time"));
					array.put(new JSONObject().put("teachname", find(jx.getJSONArray("coaches"), "no", b.getString("teaNo")).getString("name"))
							.put("busno", bus.getString("no")).put("busline", bus.getString("name")).put("bustation", bus.getString("sname"))
							.put("busdate", b.getString("date")).put("bustime", start.minusMinutes(bus.getInt("lead")).format(HM))
							.put("coursetime", start.format(HM) + "-" + start.plusHours(1).format(HM)).put("coursetype", b.getString("stage")));
				}
			}
			return new JSONObject().put("array", array);
		});

		s.on("jx/GetTeacherInfo", p -> {
			JSONObject c = find(jx.getJSONArray("coaches"), "no", WebServiceStub.need(p, "strTeaNo"));
			if (c == null)
				throw new Refusal("没有该教练");
			return new JSONObject().put("teachername", c.getString("name")).put("photourl", c.getString("photourl"))
					.put("inpassrate", c.getString("inpassrate")).put("outpassrate", c.getString("outpassrate"))
					.put("intepassrate", c.getString("intepassrate")).put("satisfied", String.valueOf(satisfied(c)))
					.put("preconrate", c.getString("preconrate"));
		});
		// Each coach's photo under each school's address, as a small solid BMP of the coach's colour.
		for (JSONObject school : objects(jx.getJSONArray("schools")))
			for (JSONObject c : objects(jx.getJSONArray("coaches")))
				s.on(school.getString("wsUrl") + "/" + c.getString("photourl"), p -> new Page("image/bmp", ZcsysPaths.bmp(c.getString("color"))));
		s.on("jx/getTeachersPJ", p -> {
			JSONObject stu = student(jx, p);
			String stage = WebServiceStub.need(p, "strStage");
			JSONArray array = new JSONArray();
			for (JSONObject c : ratable(jx, stu))
				if (rating(jx, stu, stage, c.getString("no")) == null)
					array.put(new JSONObject().put("name", c.getString("name")).put("no", c.getString("no")));
			return new JSONObject().put("array", array);
		});
		s.on("jx/getPJXM", p -> {
			JSONArray array = new JSONArray();
			for (String item : strings(jx.getJSONArray("pjxm")))
				array.put(new JSONObject().put("pjxm", item));
			return new JSONObject().put("array", array);
		});
		s.on("jx/TeacherPJ", p -> {
			JSONObject stu = student(jx, p);
			String stage = WebServiceStub.need(p, "strStage");
			String no = WebServiceStub.need(p, "strTeaNo");
			String pingJ = WebServiceStub.need(p, "strPingJ");
			String item = p.getOrDefault("strJXJN", "");
			JSONObject c = find(jx.getJSONArray("coaches"), "no", no);
			// A coach is rated once a stage, by a student of the coach; any rating but "好" names an item.
			if (c == null || !ratable(jx, stu).contains(c) || rating(jx, stu, stage, no) != null || (!pingJ.equals("好") && item.isEmpty()))
				return new JSONObject().put("success", "N");
			jx.getJSONArray("ratings").put(new JSONObject().put("stuId", stu.getString("user")).put("stage", stage).put("teaNo", no)
					.put("pingJ", pingJ).put("item", item).put("remark", p.getOrDefault("strJXTD", "")));
			c.put("rated", c.getInt("rated") + 1);
			if (pingJ.equals("好"))
				c.put("good", c.getInt("good") + 1);
			return new JSONObject().put("success", "Y");
		});

		s.on("jx/getTeaTeamNames", p -> {
			JSONArray lists = new JSONArray();
			for (JSONObject team : objects(jx.getJSONArray("teams")))
				lists.put(new JSONObject().put("teamName", team.getString("teamName")));
			return new JSONObject().put("lists", lists);
		});
		s.on("jx/getTeamMember", p -> {
			JSONArray lists = new JSONArray();
			for (JSONObject c : teamCoaches(jx, WebServiceStub.need(p, "strTeamName")))
				lists.put(new JSONObject().put("name", c.getString("name")).put("teamnum", c.getString("no")));
			return new JSONObject().put("lists", lists);
		});
		s.on("jx/getTeamInfo", p -> {
			String name = WebServiceStub.need(p, "strTeamName");
			List<JSONObject> coaches = teamCoaches(jx, name);
			if (find(jx.getJSONArray("teams"), "teamName", name) == null || coaches.isEmpty())
				throw new Refusal("没有该团队");
			// A team's rates are the means of its coaches' rates.
			JSONObject info = new JSONObject().put("teamname", name);
			for (String rate : new String[] { "inpassrate", "intepassrate", "outpassrate", "preconrate", "satisfied" }) {
				int sum = 0;
				for (JSONObject c : coaches)
					sum += rate.equals("satisfied") ? satisfied(c) : Integer.parseInt(c.getString(rate));
				info.put(rate, String.valueOf(Math.round((float) sum / coaches.size())));
			}
			return info;
		});
		s.on("jx/checkTeamNum", p -> {
			JSONObject team = find(jx.getJSONArray("teams"), "teamName", WebServiceStub.need(p, "strTeamName"));
			return new JSONObject().put("num", hasRoom(jx, team) ? "Y" : "N");
		});
		s.on("jx/insertTeam", p -> {
			JSONObject stu = student(jx, p);
			JSONObject team = find(jx.getJSONArray("teams"), "teamName", WebServiceStub.need(p, "strTeamName"));
			if (!stu.getString("teamName").isEmpty() || !hasRoom(jx, team))
				return new JSONObject().put("success", "N");
			stu.put("teamName", team.getString("teamName"));
			return new JSONObject().put("success", "Y");
		});
		s.on("jx/checkUpdateTeam", p -> new JSONObject().put("canStr", canChange(jx, student(jx, p))));
		s.on("jx/updateTeam", p -> {
			JSONObject stu = student(jx, p);
			JSONObject team = find(jx.getJSONArray("teams"), "teamName", WebServiceStub.need(p, "strTeamNameNew"));
			String reason = p.getOrDefault("strReason", "");
			if (!canChange(jx, stu).equals("Y") || stu.getString("teamName").isEmpty() || !stu.getString("teamName").equals(p.get("strTeamNameOld")) || reason.isEmpty()
					|| team == null || team.getString("teamName").equals(stu.getString("teamName")) || !hasRoom(jx, team))
				return new JSONObject().put("success", "N");
			jx.getJSONArray("teamChanges").put(new JSONObject().put("stuId", stu.getString("user")).put("from", stu.getString("teamName"))
					.put("to", team.getString("teamName")).put("reason", reason).put("coach", p.getOrDefault("strTeaName", "")));
			stu.put("teamName", team.getString("teamName"));
			return new JSONObject().put("success", "Y");
		});

		s.on("jx/getCostList", p -> {
			JSONObject stu = student(jx, p);
			JSONArray array = new JSONArray();
			BigDecimal ys = BigDecimal.ZERO, ss = BigDecimal.ZERO, ws = BigDecimal.ZERO;
			for (JSONObject row : objects(jx.getJSONArray("costs")))
				if (row.getString("stuId").equals(stu.getString("user"))) {
					BigDecimal owed = owed(row);
					ys = ys.add(new BigDecimal(row.getString("cost")));
					ss = ss.add(new BigDecimal(row.getString("paidmon")));
					ws = ws.add(owed);
					JSONObject r = new JSONObject(row.toString()).put("owemon", plain(owed));
					r.remove("stuId");
					array.put(r);
				}
			return new JSONObject().put("array", array)
					.put("totlecost", new JSONObject().put("ysmon", plain(ys)).put("ssmon", plain(ss)).put("wsmon", plain(ws)));
		});
		s.on("jx/pay.jsp", p -> {
			JSONObject stu = student(jx, p);
			JSONObject row = find(jx.getJSONArray("costs"), "strId", WebServiceStub.need(p, "strId"));
			if (row == null || !row.getString("stuId").equals(stu.getString("user")))
				return new Page("text/html;charset=UTF-8", "<html><body><p>没有该缴费项目</p></body></html>");
			// Paying is not possible here: the item stays owed.
			return new Page("text/html;charset=UTF-8", "<html><head><meta charset=\"UTF-8\"><title>缴费</title></head><body>"
					+ "<p>" + stu.getString("stuName") + " " + row.getString("costsort") + " " + row.getString("trainperiod") + "</p>"
					+ "<p>学时: " + p.getOrDefault("strSumXS", "") + "</p><p>欠费: " + plain(owed(row)) + " 元</p>"
					+ "<p id=\"result\"></p>"
					+ "<button onclick=\"document.getElementById('result').innerHTML='未支付'\">支付</button>"
					+ "<button onclick=\"costPay.goBack('')\">返回</button></body></html>");
		});
		s.on("jx/getExamList", p -> {
			JSONObject stu = student(jx, p);
			JSONArray array = new JSONArray();
			for (JSONObject exam : objects(jx.getJSONArray("exams")))
				if (exam.getString("stuId").equals(stu.getString("user"))) {
					JSONObject e = new JSONObject(exam.toString());
					e.remove("stuId");
					array.put(e);
				}
			return new JSONObject().put("array", array);
		});
	}

	/**
	 * The jxLogin object of common/login for an app user: loginSuccess "Y" with the student's data
	 * when the user is a student of the school, else "N" alone.
	 */
	static JSONObject jxLoginFor(WebServiceStub s, String userName) throws Exception {
		JSONObject jx = s.data.getJSONObject("jx");
		JSONObject stu = jx.getJSONObject("students").optJSONObject(userName);
		return stu == null ? new JSONObject().put("loginSuccess", "N") : login(s, jx, stu);
	}

	private static JSONObject login(WebServiceStub s, JSONObject jx, JSONObject stu) throws Exception {
		JSONObject info = new JSONObject();
		for (String key : new String[] { "stuName", "carType", "teamName", "inTime", "outTime", "allTime", "roleTime", "hpTime", "safeATime", "birthday" })
			info.put(key, stu.getString(key));
		info.put("ifBirthday", stu.getString("birthday").substring(5).equals(LocalDate.now().toString().substring(5)) ? "Y" : "N");
		return new JSONObject().put("loginSuccess", "Y").put("stuInfo", info).put("state", new JSONObject().put("state", stu.getString("state")))
				.put("jxWsUrl", wsUrl(s, school(jx, stu)));
	}

	/** A school's address as the app gets it: under the stand-in's own. */
	private static String wsUrl(WebServiceStub s, JSONObject school) throws Exception {
		return s.url() + school.getString("wsUrl");
	}

	private static JSONObject school(JSONObject jx, JSONObject stu) throws Exception {
		return find(jx.getJSONArray("schools"), "scId", stu.getString("school"));
	}

	/** The student named by user name or student number, with its user name under "user"; or null. */
	static JSONObject findStudent(JSONObject jx, String id) throws Exception {
		JSONObject students = jx.getJSONObject("students");
		for (Iterator<String> i = students.keys(); i.hasNext();) {
			String user = i.next();
			JSONObject stu = students.getJSONObject(user);
			if (user.equals(id) || stu.getString("stuNo").equals(id))
				return stu.put("user", user);
		}
		return null;
	}

	/** The student of the request's strStuId; a Refusal when there is none. */
	private static JSONObject student(JSONObject jx, Map<String, String> p) throws Exception {
		JSONObject stu = findStudent(jx, WebServiceStub.need(p, "strStuId"));
		if (stu == null)
			throw new Refusal("没有该学员");
		return stu;
	}

	/** "Y" when the student may book the slot, "N" when it is unknown or full, else the reason. */
	static String checkBook(JSONObject jx, JSONObject stu, String slotId) throws Exception {
		String[] slot = slotId.split("_");
		if (slot.length != 3 || find(jx.getJSONArray("coaches"), "no", slot[0]) == null || !slot[1].matches("\\d{8}") || !slot[2].matches("\\d{4}"))
			return "N";
		String date = LocalDate.parse(slot[1], DAY).toString();
		String time = slot[2].substring(0, 2) + ":" + slot[2].substring(2) + ":00";
		if (!bookable(date) || !strings(jx.getJSONArray("times")).contains(time))
			return "N";
		if (!stu.getString("state").startsWith("场"))
			return "当前阶段(" + stu.getString("state") + ")不能预约";
		for (JSONObject b : objects(jx.getJSONArray("bookings")))
			if (b.getString("stuId").equals(stu.getString("user")) && b.getString("state").equals("1") && b.getString("date").equals(date)
					&& b.getString("time").equals(time))
				return "该时段已有预约";
		return free(jx, slotId) > 0 ? "Y" : "N";
	}

	/** "Y" when the student may cancel the booking, "N" when it is not an open booking of theirs, else the reason. */
	static String checkCancel(JSONObject jx, JSONObject stu, JSONObject booking) throws Exception {
		if (!booking.getString("stuId").equals(stu.getString("user")) || !booking.getString("state").equals("1"))
			return "N";
		LocalDateTime start = LocalDateTime.of(LocalDate.parse(booking.getString("date")), LocalTime.parse(booking.getString("time")));
		return LocalDateTime.now().plusHours(CANCEL_HOURS).isBefore(start) ? "Y" : "开课前" + CANCEL_HOURS + "小时内不能取消预约";
	}

	/** The free places of a slot: the coach's places less its open bookings. */
	static int free(JSONObject jx, String slotId) throws Exception {
		JSONObject coach = find(jx.getJSONArray("coaches"), "no", slotId.split("_")[0]);
		int free = coach.getInt("places");
		for (JSONObject b : objects(jx.getJSONArray("bookings")))
			if (slotId.equals(b.optString("slot")) && b.getString("state").equals("1"))
				free--;
		return free;
	}

	static String slotId(String coachNo, String date, String time) {
		return coachNo + "_" + LocalDate.parse(date).format(DAY) + "_" + time.substring(0, 2) + time.substring(3, 5);
	}

	/** The bookable dates: the next DAYS days. */
	static List<LocalDate> dates() {
		List<LocalDate> dates = new ArrayList<LocalDate>();
		for (int i = 1; i <= DAYS; i++)
			dates.add(LocalDate.now().plusDays(i));
		return dates;
	}

	private static boolean bookable(String date) {
		for (LocalDate d : dates())
			if (d.toString().equals(date))
				return true;
		return false;
	}

	private static List<JSONObject> teamCoaches(JSONObject jx, String team) throws Exception {
		List<JSONObject> coaches = new ArrayList<JSONObject>();
		for (JSONObject c : objects(jx.getJSONArray("coaches")))
			if (c.getString("team").equals(team))
				coaches.add(c);
		return coaches;
	}

	/** The coaches a student may rate: those of the student's team and those the student booked. */
	private static List<JSONObject> ratable(JSONObject jx, JSONObject stu) throws Exception {
		List<JSONObject> coaches = teamCoaches(jx, stu.getString("teamName"));
		for (JSONObject b : objects(jx.getJSONArray("bookings"))) {
			JSONObject c = find(jx.getJSONArray("coaches"), "no", b.getString("teaNo"));
			if (b.getString("stuId").equals(stu.getString("user")) && !coaches.contains(c))
				coaches.add(c);
		}
		return coaches;
	}

	private static JSONObject rating(JSONObject jx, JSONObject stu, String stage, String coachNo) throws Exception {
		for (JSONObject r : objects(jx.getJSONArray("ratings")))
			if (r.getString("stuId").equals(stu.getString("user")) && r.getString("stage").equals(stage) && r.getString("teaNo").equals(coachNo))
				return r;
		return null;
	}

	/** Percent of the coach's ratings that are "好". */
	static int satisfied(JSONObject coach) throws Exception {
		return coach.getInt("rated") == 0 ? 0 : Math.round(100f * coach.getInt("good") / coach.getInt("rated"));
	}

	static boolean hasRoom(JSONObject jx, JSONObject team) throws Exception {
		if (team == null)
			return false;
		int members = 0;
		for (Iterator<String> i = jx.getJSONObject("students").keys(); i.hasNext();)
			if (jx.getJSONObject("students").getJSONObject(i.next()).getString("teamName").equals(team.getString("teamName")))
				members++;
		return members < team.getInt("capacity");
	}

	/** "Y" when the student may choose a team: one without a team, or one that has not changed team before; else the reason. */
	static String canChange(JSONObject jx, JSONObject stu) throws Exception {
		if (find(jx.getJSONArray("teamChanges"), "stuId", stu.getString("user")) != null)
			return "每位学员只能更换一次团队";
		return "Y";
	}

	private static BigDecimal owed(JSONObject row) throws Exception {
		return new BigDecimal(row.getString("cost")).subtract(new BigDecimal(row.getString("paidmon"))).subtract(new BigDecimal(row.getString("dismon")));
	}

	private static String plain(BigDecimal d) {
		return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
	}

	private static List<JSONObject> objects(JSONArray array) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.getJSONObject(i));
		return list;
	}

	private static List<String> strings(JSONArray array) throws Exception {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.getString(i));
		return list;
	}
}
