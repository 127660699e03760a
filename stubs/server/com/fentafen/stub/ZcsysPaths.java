package com.fentafen.stub;

import static com.fentafen.stub.WebServiceStub.find;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's zcsys/ paths (see WebServiceStub): vehicle categories and vehicles for hire
 * (getCXSort, getCXInfoList, getCXInfo, and each vehicle's pictures under zcsys/pic/), and the
 * rental service items (getZCSort, getZCInfo), all read from the "zcsys" section of data.json.
 */
class ZcsysPaths {

	/** The spec keys of a vehicle that getCXInfo sends besides classid, pic and title. */
	static final String[] SPECS = { "seatnum", "biaopeiseatnum", "jiegou", "features", "busweight",
			"youhou", "xinglicang", "speedmax", "engine", "fueltype" };

	static void register(final WebServiceStub s) throws Exception {
		final JSONObject z = s.data.getJSONObject("zcsys");
		final JSONArray sorts = z.getJSONArray("cxSorts");
		final JSONArray cars = z.getJSONArray("cars");
		final JSONArray items = z.getJSONArray("zcSorts");

		s.on("zcsys/getCXSort", p -> {
			JSONArray array = new JSONArray();
			for (int i = 0; i < sorts.length(); i++) {
				JSONObject c = sorts.getJSONObject(i);
				array.put(new JSONObject().put("classid", c.getString("classid")).put("classname", c.getString("classname")));
			}
			return new JSONObject().put("array", array);
		});

		// classid here names a category; each row's classid names a vehicle of it.
		s.on("zcsys/getCXInfoList", p -> {
			String sort = WebServiceStub.need(p, "classid");
			if (find(sorts, "classid", sort) == null)
				throw new WebServiceStub.Refusal("no such category: " + sort);
			JSONArray array = new JSONArray();
			for (int i = 0; i < cars.length(); i++) {
				JSONObject car = cars.getJSONObject(i);
				if (car.getString("sort").equals(sort))
					array.put(pic(s, car, 0));
			}
			return new JSONObject().put("array", array);
		});

		s.on("zcsys/getCXInfo", p -> {
			String id = WebServiceStub.need(p, "classid");
			JSONObject car = find(cars, "classid", id);
			if (car == null)
				throw new WebServiceStub.Refusal("no such vehicle: " + id);
			JSONObject info = pic(s, car, 0).put("title", car.getString("title"));
			for (String key : SPECS)
				info.put(key, car.getString(key));
			JSONArray array = new JSONArray();
			for (int i = 0; i < car.getJSONArray("pics").length(); i++)
				array.put(pic(s, car, i));
			return new JSONObject().put("info", info).put("array", array);
		});

		// Each picture of a vehicle, as a small solid BMP of its colour.
		for (int i = 0; i < cars.length(); i++) {
			JSONArray pics = cars.getJSONObject(i).getJSONArray("pics");
			for (int j = 0; j < pics.length(); j++) {
				final String color = pics.getJSONObject(j).getString("color");
				s.on("zcsys/pic/" + pics.getJSONObject(j).getString("file"), p -> new WebServiceStub.Page("image/bmp", bmp(color)));
			}
		}

		s.on("zcsys/getZCSort", p -> {
			JSONArray array = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				JSONObject c = items.getJSONObject(i);
				array.put(new JSONObject().put("classname", c.getString("classname")).put("description", c.getString("description")));
			}
			return new JSONObject().put("array", array);
		});

		s.on("zcsys/getZCInfo", p -> {
			String name = WebServiceStub.need(p, "classname");
			JSONObject item = find(items, "classname", name);
			if (item == null)
				throw new WebServiceStub.Refusal("no such item: " + name);
			return new JSONObject().put("classname", name).put("contents", item.getString("contents"));
		});
	}

	/** The vehicle's picture n as a row {classid, pic (absolute URL), title (the vehicle's, then the picture's)}. */
	static JSONObject pic(WebServiceStub s, JSONObject car, int n) throws Exception {
		JSONObject pic = car.getJSONArray("pics").getJSONObject(n);
		String title = n == 0 ? car.getString("title") : car.getString("title") + " " + pic.getString("title");
		return new JSONObject().put("classid", car.getString("classid"))
				.put("pic", s.url() + "zcsys/pic/" + pic.getString("file")).put("title", title);
	}

	/**
	 * A 16x16 24-bit BMP of one colour ("rrggbb", each channel below 0x80), as text: every byte
	 * of it is below 0x80, so the frame's UTF-8 body carries it unchanged.
	 */
	static String bmp(String rgb) {
		int size = 54 + 16 * 16 * 3;
		StringBuilder b = new StringBuilder("BM");
		le(b, size, 4);
		le(b, 0, 4);
		le(b, 54, 4);
		le(b, 40, 4);
		le(b, 16, 4);
		le(b, 16, 4);
		le(b, 1, 2);
		le(b, 24, 2);
		le(b, 0, 4);
		le(b, size - 54, 4);
		le(b, 0, 16);
		int c = Integer.parseInt(rgb, 16) & 0x7f7f7f;
		for (int i = 0; i < 16 * 16; i++)
			b.append((char) (c & 0xff)).append((char) (c >> 8 & 0xff)).append((char) (c >> 16));
		return b.toString();
	}

	/** Appends value as n little-endian bytes. */
	private static void le(StringBuilder b, int value, int n) {
		for (int i = 0; i < n; i++)
			b.append((char) (i < 4 ? value >> (8 * i) & 0xff : 0));
	}
}
