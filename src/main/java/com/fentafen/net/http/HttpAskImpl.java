/*
 * Sends form-encoded POST requests over HttpURLConnection. The varargs and ParamAble variants of
 * asynAsk build name and value arrays and pass them to the array variant, which runs open and read
 * on a cached thread pool and posts the body or the exception to the main looper. synAsk does the
 * same work on the caller's thread and wraps the result in an Apache BasicHttpResponse.
 */
package com.fentafen.net.http;

import android.os.Handler;
import android.os.Looper;

import com.fentafen.hardware.io.Iostreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

/**
 * HTTP requests: the parameters go as a form (POST, UTF-8). The asynchronous variants may be called
 * from any thread; they answer on the main thread, with the url as it was given.
 */
public class HttpAskImpl implements HttpAsk<HttpResponse> {

	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Handler main = new Handler(Looper.getMainLooper());

	@Override
	public void asynAsk(String url, OnAskResponse callback, String... params) {
		// params alternate name and value: ("a","1","b","2") gives names {a,b} and values {1,2};
		// an odd trailing name is dropped because length / 2 rounds down.
		String[] names = new String[params.length / 2];
		String[] values = new String[params.length / 2];
		for (int i = 0; i < names.length; i++) {
			names[i] = params[2 * i];
			values[i] = params[2 * i + 1];
		}
		asynAsk(url, names, values, callback);
	}

	/** Sends each declared String field of the param that holds a value, under its own name. */
	@Override
	public void asynAsk(String url, ParamAble param, OnAskResponse callback) {
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		// getDeclaredFields sees only the param's own class, not its superclasses, and includes
		// private fields, hence setAccessible; non-String fields and null values are skipped.
		for (Field field : param.getClass().getDeclaredFields()) {
			if (field.getType() == String.class) {
				try {
					field.setAccessible(true);
					Object value = field.get(param);
					if (value != null) {
						names.add(field.getName());
						values.add(value.toString());
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		asynAsk(url, names.toArray(new String[0]), values.toArray(new String[0]), callback);
	}

	@Override
	public void asynAsk(final String url, final String[] params, final String[] values, final OnAskResponse callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection con = open(url, params, values);
					// A status other than 200 becomes an IOException, so it reaches responseError
					// the same way a network failure does.
					if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
						throw new IOException("HTTP " + con.getResponseCode() + " " + url);
					final String body = new String(read(con), "UTF-8");
					main.post(new Runnable() {
						public void run() {
							callback.response(url, body);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						public void run() {
							callback.responseError(url, e);
						}
					});
				}
			}
		});
	}

	/**
	 * Answers on the calling thread. When no connection can be made, the status code is 0.
	 */
	@Override
	public HttpResponse synAsk(String url, String[] params, String[] values) {
		try {
			HttpURLConnection con = open(url, params, values);
			int code = con.getResponseCode();
			BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, con.getResponseMessage());
			// Only a 200 reply gets the body as its entity; other codes leave the response without
			// an entity.
			if (code == HttpURLConnection.HTTP_OK)
				response.setEntity(new ByteArrayEntity(read(con)));
			return response;
		} catch (IOException e) {
			// The reason phrase carries the exception text, so the cause of a code-0 response is
			// still visible.
			return new BasicHttpResponse(HttpVersion.HTTP_1_1, 0, String.valueOf(e));
		}
	}

	private static HttpURLConnection open(String url, String[] params, String[] values) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// Connecting may take up to 10 s and each read up to 20 s; a timeout surfaces as an
		// IOException.
		con.setConnectTimeout(10000);
		con.setReadTimeout(20000);
		// With no params nothing is written and doOutput is not set, so the request stays a GET.
		if (params != null && params.length > 0) {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < params.length; i++) {
				if (i > 0)
					form.append('&');
				form.append(URLEncoder.encode(params[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(values[i] == null ? "" : values[i], "UTF-8"));
			}
			// doOutput and the content type must be set before getOutputStream, which starts the
			// request.
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = con.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
		}
		return con;
	}

	private static byte[] read(HttpURLConnection con) throws IOException {
		InputStream in = con.getInputStream();
		try {
			byte[] bytes = Iostreams.getBytesFromStream(in);
			if (bytes == null)
				throw new IOException("read failed: " + con.getURL());
			return bytes;
		} finally {
			in.close();
		}
	}
}
