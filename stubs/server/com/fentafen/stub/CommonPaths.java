package com.fentafen.stub;

import static com.fentafen.stub.WebServiceStub.find;

import com.fentafen.stub.WebServiceStub.Page;
import com.fentafen.stub.WebServiceStub.Refusal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in's common/ paths (accounts, notices and their page) and the update check (see WebServiceStub). */
class CommonPaths {

	private static final Random random = new Random();

	static void register(final WebServiceStub s) throws Exception {
		final JSONObject common = s.data.getJSONObject("common");
		final JSONArray users = common.getJSONArray("users");
		s.on("common/login", p -> {
			String name = WebServiceStub.need(p, "userName");
			String password = WebServiceStub.need(p, "password");
			JSONObject user = find(users, "userName", name);
			if (user == null || !user.getString("password").equals(password))
				return new JSONObject().put("success", "0").put("message", "用户名或密码错误");
			JSONObject info = new JSONObject().put("str0", name).put("str1", password).put("str2", user.getString("tel"))
					.put("str3", user.getString("studentNo")).put("str4", user.getString("area")).put("str5", "1");
			return new JSONObject().put("success", "1").put("message", "登录成功").put("userinfo", info.toString())
					.put("wszfLogin", new JSONObject().put("userId", name)).put("jxLogin", JxPaths.jxLoginFor(s, name));
		});
		s.on("common/getValidateCode", p -> {
			String tel = WebServiceStub.need(p, "telNo");
			if (!tel.matches("1\\d{10}"))
				return new JSONObject().put("success", "0");
			// The code goes by SMS in the real service; here it is only kept.
			common.getJSONObject("codes").put(tel, String.format("%06d", random.nextInt(1000000)));
			return new JSONObject().put("success", "1");
		});
		s.on("common/register", p -> {
			String name = WebServiceStub.need(p, "userName");
			String tel = WebServiceStub.need(p, "phoneNo");
			String password = WebServiceStub.need(p, "password");
			if (!WebServiceStub.need(p, "validateCode").equals(common.getJSONObject("codes").optString(tel)))
				return new JSONObject().put("success", "0").put("message", "验证码不正确");
			if (find(users, "userName", name) != null)
				return new JSONObject().put("success", "0").put("message", "账号已存在");
			common.getJSONObject("codes").remove(tel);
			users.put(new JSONObject().put("userName", name).put("password", password).put("tel", tel)
					.put("displayName", p.getOrDefault("displayName", "")).put("email", p.getOrDefault("email", ""))
					.put("studentNo", "").put("area", ""));
			return new JSONObject().put("success", "1").put("message", "注册成功");
		});
		s.on("common/getPassword", p -> {
			String tel = WebServiceStub.need(p, "telNo");
			JSONObject user = find(users, "userName", WebServiceStub.need(p, "userName"));
			if (user == null || !user.getString("tel").equals(tel))
				return new JSONObject().put("message", "手机号与用户名不符");
			return new JSONObject().put("message", "密码已发送到手机" + tel);
		});
		s.on("common/getNoticeNum", p -> {
			JSONArray notices = common.getJSONArray("notices");
			StringBuilder ids = new StringBuilder();
			for (int i = 0; i < notices.length(); i++)
				ids.append(i > 0 ? "," : "").append(notices.getJSONObject(i).getString("id"));
			return new JSONObject().put("num", String.valueOf(notices.length())).put("ids", ids.toString());
		});
		s.on("common/notices.jsp", p -> {
			// the ten newest notices dated up to the asked day, each opening its notice
			String date = WebServiceStub.need(p, "date");
			if (!date.matches("\\d{4}-\\d{2}-\\d{2}"))
				throw new Refusal("bad date: " + date);
			List<JSONObject> shown = new ArrayList<JSONObject>();
			JSONArray notices = common.getJSONArray("notices");
			for (int i = 0; i < notices.length(); i++)
				if (notices.getJSONObject(i).getString("date").compareTo(date) <= 0)
					shown.add(notices.getJSONObject(i));
			shown.sort((x, y) -> y.optString("date").compareTo(x.optString("date")));
			StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body>");
			for (JSONObject n : shown.subList(0, Math.min(10, shown.size())))
				html.append("<p><a href=\"javascript:notice.openNotice('").append(n.optString("id")).append("')\">")
						.append(n.optString("title")).append("</a> ").append(n.optString("date")).append("</p>");
			return new Page("text/html;charset=UTF-8", html.append("</body></html>").toString());
		});
		s.on("check_update.jsp", p -> {
			JSONObject update = common.getJSONObject("update").optJSONObject(WebServiceStub.need(p, "osType"));
			if (update == null)
				throw new Refusal("unknown osType");
			return new Page("application/json;charset=UTF-8", update.toString());
		});
	}
}
