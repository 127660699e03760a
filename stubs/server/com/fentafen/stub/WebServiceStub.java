package com.fentafen.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the app's web service (BusSysWebService), which cannot be reached here. A small HTTP
 * server on 127.0.0.1 answering only the module paths the app calls, each computed from the data
 * file data.json beside it and from the request's parameters; what a request changes is kept in
 * memory for later requests. Replies use the envelope that Mvc.response reads.
 * Run alone: java -cp ... com.fentafen.stub.WebServiceStub [port]
 */
public class WebServiceStub {

	/** The system property that the app reads for its service address. */
	public static final String SETTING = "bussys.server";

	/** Computes a reply's result object, or throws Refusal for a FAILED reply. */
	public interface Path {
		Object answer(Map<String, String> p) throws Exception;
	}

	/** A bad request: answered with status FAILED and this message. */
	public static class Refusal extends Exception {
		public Refusal(String message) {
			super(message);
		}
	}

	/** A reply sent as it is (a page, or a body without the envelope). */
	public static class Page {
		final String type, body;

		public Page(String type, String body) {
			this.type = type;
			this.body = body;
		}
	}

	public final JSONObject data;
	private final Map<String, Path> paths = new HashMap<String, Path>();
	private HttpServer server;

	public WebServiceStub() throws Exception {
		InputStream in = WebServiceStub.class.getResourceAsStream("data.json");
		data = new JSONObject(new String(read(in), StandardCharsets.UTF_8));
		CommonPaths.register(this);
		BusPaths.register(this);
		JxPaths.register(this);
		WszfPaths.register(this);
		ZcsysPaths.register(this);
	}

	/** path is module + name, e.g. "common/login". */
	public void on(String path, Path p) {
		paths.put(path, p);
	}

	/** Starts on 127.0.0.1 (port 0 = a free one) and points the app's setting at it. */
	public WebServiceStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/BusSysWebService/", this::handle);
		server.start();
		System.setProperty(SETTING, url());
		return this;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/BusSysWebService/";
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/BusSysWebService/".length());
		Map<String, String> params = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), params);
		parse(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8), params);
		Path p = paths.get(path);
		String type = "application/json;charset=UTF-8";
		String body;
		int code = 200;
		try {
			if (p == null) {
				code = 404;
				body = "no such path: " + path;
			} else {
				Object result = p.answer(params);
				if (result instanceof Page) {
					type = ((Page) result).type;
					body = ((Page) result).body;
				} else {
					body = envelope("SUCCESS", "", result);
				}
			}
		} catch (Refusal r) {
			body = envelope("FAILED", r.getMessage(), new JSONObject());
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String envelope(String status, String error, Object result) {
		try {
			return new JSONObject().put("status", status).put("error", error).put("errorCode", error.isEmpty() ? "" : "1")
					.put("result", result).toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty())
			return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	/** A required parameter, or a Refusal naming it. */
	static String need(Map<String, String> p, String name) throws Refusal {
		String v = p.get(name);
		if (v == null || v.isEmpty() || v.equals("null"))
			throw new Refusal("missing " + name);
		return v;
	}

	/** The element of array whose key has that value, or null. */
	static JSONObject find(JSONArray array, String key, String value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (value.equals(array.getJSONObject(i).optString(key)))
				return array.getJSONObject(i);
		return null;
	}

	public static void main(String[] args) throws Exception {
		WebServiceStub stub = new WebServiceStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("web service stand-in at " + stub.url());
	}
}
