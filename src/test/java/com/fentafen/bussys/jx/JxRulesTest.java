package com.fentafen.bussys.jx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** The stand-in's rules that the driving-school jobs rest on. */
public class JxRulesTest {

	private static String slot(String coach, int day, String time) {
		return coach + "_" + Jx.day(day).replace("-", "") + "_" + time.replace(":", "");
	}

	private static String check(String stuId, String id) throws Exception {
		return Jx.call("jx/checkPrecontract", "strId", id, "strStuId", stuId, "strStage", "场内训练", "strDate", Jx.day(2), "strTime", "")
				.getString("success");
	}

	private static String cancel(String stuId, String id) throws Exception {
		return Jx.call("jx/precontract", "strId", id, "strStuId", stuId, "strState", "取消预约").getString("success");
	}

	@Test
	public void aBookingTakesAPlaceOfItsSlotAndACancellationGivesItBack() throws Exception {
		// 陈教练 (T02) takes two students a lesson
		assertEquals("Y", Jx.book("zhang", "T02", 2, "14:00").getString("success"));
		assertTrue(Jx.freeTimes("T02", 2).contains("14:00:00"));
		assertEquals("Y", Jx.book("S004", "T02", 2, "14:00").getString("success"));
		assertFalse(Jx.freeTimes("T02", 2).contains("14:00:00"));
		assertEquals("N", check("S003", slot("T02", 2, "14:00")));
		assertEquals("N", Jx.book("zhang", "T02", 2, "14:00").getString("success"));

		JSONObject booking = Jx.booking("zhou", 2, "14:00");
		assertEquals("14:00-15:00", booking.getString("preTime"));
		assertEquals("N", cancel("zhang", booking.getString("id")));
		assertEquals("Y", check("zhou", booking.getString("id")));
		assertEquals("Y", cancel("zhou", booking.getString("id")));
		assertTrue(Jx.freeTimes("T02", 2).contains("14:00:00"));
		assertEquals("N", cancel("zhou", booking.getString("id")));
	}

	@Test
	public void aStudentBooksOneLessonAtATimeAndOnlyInAFieldStage() throws Exception {
		Jx.book("zhang", "T01", 2, "10:00");
		assertEquals("该时段已有预约", check("zhang", slot("T02", 2, "10:00")));
		assertEquals("当前阶段(理论学习)不能预约", check("li", slot("T02", 2, "16:00")));
		assertEquals("Y", check("zhou", slot("T02", 2, "10:00")));
		// only the bookable days
		assertEquals("N", check("zhou", slot("T02", 0, "10:00")));
		assertEquals("N", check("zhou", slot("T02", 4, "10:00")));
	}

	@Test
	public void aTeamTakesMembersUpToItsCapacity() throws Exception {
		assertEquals("N", Jx.call("jx/checkTeamNum", "strTeamName", "一队").getString("num"));
		assertEquals("Y", Jx.call("jx/checkTeamNum", "strTeamName", "二队").getString("num"));
		assertEquals("N", Jx.call("jx/insertTeam", "strStuId", "zhang", "strTeamName", "二队").getString("success"));
		assertEquals("N", Jx.call("jx/updateTeam", "strStuId", "zhang", "strTeamNameOld", "一队", "strTeamNameNew", "二队",
				"strReason", "").getString("success"));
	}

	@Test
	public void costTotalsAreTheSumsOfCostPaidAndOwed() throws Exception {
		JSONObject costs = Jx.call("jx/getCostList", "strStuId", "S002");
		assertEquals("600", costs.getJSONArray("array").getJSONObject(0).getString("owemon"));
		JSONObject totals = costs.getJSONObject("totlecost");
		assertEquals("1200", totals.getString("ysmon"));
		assertEquals("600", totals.getString("ssmon"));
		assertEquals("600", totals.getString("wsmon"));
	}

	@Test
	public void aStudentLogsInOnlyAtTheOwnSchool() throws Exception {
		String other = Jx.call("jx/getSchools").getJSONArray("array").getJSONObject(1).getString("wsUrl");
		assertEquals("N", Jx.call("jx/jxLogin", "user", "zhang", "password", "123456", "wsUrl", other).getString("loginSuccess"));
		JSONObject li = Jx.call("jx/jxLogin", "user", "li", "password", "654321", "wsUrl", other);
		assertEquals("Y", li.getString("loginSuccess"));
		assertEquals(other, li.getString("jxWsUrl"));
		assertEquals("理论学习", li.getJSONObject("state").getString("state"));
	}
}
