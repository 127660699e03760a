package com.fentafen.bussys.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentafen.Stub;
import com.fentafen.stub.WebServiceStub;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The stand-in's rules for rent cars: a category lists only its own cars, a car its own pictures. */
public class ZcsysRulesTest {

	private static JSONObject ask(String path) throws Exception {
		WebServiceStub s = Stub.start();
		try (InputStream in = new URL(s.url() + path).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void aCategoryListsOnlyItsOwnCars() throws Exception {
		JSONArray cars = ask("zcsys/getCXInfoList?classid=3").getJSONObject("result").getJSONArray("array");
		assertEquals(1, cars.length());
		assertEquals("301", cars.getJSONObject(0).getString("classid"));
		assertTrue(cars.getJSONObject(0).getString("pic").endsWith("/zcsys/pic/301-1.bmp"));
		assertEquals(0, ask("zcsys/getCXInfoList?classid=4").getJSONObject("result").getJSONArray("array").length());
		assertEquals("FAILED", ask("zcsys/getCXInfoList?classid=9").getString("status"));
	}

	@Test
	public void aCarListsItsOwnPictures() throws Exception {
		JSONObject car = ask("zcsys/getCXInfo?classid=201").getJSONObject("result");
		assertEquals("7.6吨", car.getJSONObject("info").getString("busweight"));
		JSONArray pics = car.getJSONArray("array");
		assertEquals(2, pics.length());
		assertEquals("33座中巴 车厢", pics.getJSONObject(1).getString("title"));
		assertEquals("FAILED", ask("zcsys/getCXInfo?classid=1").getString("status"));
	}
}
