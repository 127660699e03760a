package com.fentafen.bussys.bus;

import static org.junit.Assert.assertEquals;

import com.fentafen.stub.WebServiceStub;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of the stand-in's bus paths that the bus jobs rest on (plain HTTP, own stand-in). */
public class BusServerTest {

	private static WebServiceStub server;

	@BeforeClass
	public static void start() throws Exception {
		server = new WebServiceStub().start(0);
	}

	/** The reply of a path to the form name1, value1, ...: its result, or "FAILED: error". */
	private static Object ask(String path, String... form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
		c.setDoOutput(true);
		StringBuilder f = new StringBuilder();
		for (int i = 0; i < form.length; i += 2)
			f.append(i > 0 ? "&" : "").append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		try (OutputStream out = c.getOutputStream()) {
			out.write(f.toString().getBytes(StandardCharsets.UTF_8));
		}
		JSONObject reply = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		return "SUCCESS".equals(reply.getString("status")) ? reply.getJSONObject("result") : "FAILED: " + reply.getString("error");
	}

	/** The named fields of each element of a result's array, one line each. */
	private static String rows(Object result, String array, String... fields) throws Exception {
		JSONArray a = ((JSONObject) result).getJSONArray(array);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < a.length(); i++) {
			for (String f : fields)
				s.append(a.getJSONObject(i).optString(f)).append(' ');
			s.setCharAt(s.length() - 1, '\n');
		}
		return s.toString();
	}

	@Test
	public void transferPlansAreDirectLinesElseOneChangeFewestStopsFirst() throws Exception {
		assertEquals("火车站 1路 5  \n火车站 夜班1路 2  \n",
				rows(ask("common/transfer", "start", "火车站", "end", "大学城"), "array", "startstation", "startline", "rangeA", "transferstation", "rangeB"));
		assertEquals("2路 2 市政府 夜班1路 1\n2路 2 市政府 1路 3\n2路 4 人民医院 3路 2\n",
				rows(ask("common/transfer", "start", "汽车东站", "end", "大学城"), "array", "startline", "rangeA", "transferstation", "transferline", "rangeB"));
		assertEquals("FAILED: missing end", ask("common/transfer", "start", "汽车东站"));
	}

	@Test
	public void stationsWithinTheRadiusNearestFirst() throws Exception {
		assertEquals("市政府\n海滨路\n中山公园\n",
				rows(ask("bus/getStations", "latitude", "36.0605", "longitude", "120.3905", "lim", "450"), "array", "busStationName"));
		assertEquals(11, ((JSONObject) ask("bus/getStations", "latitude", "36.06", "longitude", "120.39", "lim", "1500.0")).getJSONArray("array").length());
	}

	@Test
	public void directionCodesOfStopsTimetableAndBuses() throws Exception {
		Object line = ask("bus/searchSSR", "rpId", "102");
		assertEquals("1007 1 1\n1008 2 1\n1003 3 1\n1009 4 1\n1010 5 1\n", rows(line, "shangxing", "busStationId", "sn", "flag"));
		assertEquals("1010 1 3\n1009 2 3\n1003 3 3\n1008 4 3\n1007 5 3\n", rows(line, "xiaxing", "busStationId", "sn", "flag"));
		assertEquals("10", ((JSONObject) ask("common/busQuery", "runPathId", "101", "flag", "0")).getString("busInterval"));
		assertEquals("12", ((JSONObject) ask("common/busQuery", "runPathId", "101", "flag", "2")).getString("busInterval"));
		assertEquals("FAILED: bad flag: 0", ask("bus/gpsForRPF", "rpId", "101", "flag", "0"));
	}

	@Test
	public void eachPollMovesTheBusesOnHalfAStop() throws Exception {
		// 3路 down: 新区 大学城 科技园 人民医院; its bus is arriving at 大学城
		String[] poll = { "rpId", "103", "flag", "3" };
		assertEquals("1006 大学城 1 2\n", rows(ask("bus/gpsForRPF", poll), "lists", "busStationId", "busStationName", "outstate", "voiceSn"));
		assertEquals("1006 大学城 0 2\n", rows(ask("bus/gpsForRPF", poll), "lists", "busStationId", "busStationName", "outstate", "voiceSn"));
		assertEquals("1011 科技园 1 3\n", rows(ask("bus/gpsForRPF", poll), "lists", "busStationId", "busStationName", "outstate", "voiceSn"));
		// a direct line tells the sn of the nearest bus before the start stop: here the bus is at it
		assertEquals("3 3 3\n", rows(ask("bus/searchBySAndS", "start", "科技园", "end", "人民医院"), "array", "startFlag", "startSn", "nearSn"));
	}
}
