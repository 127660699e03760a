/*
 * Hosts a full-screen WebView that loads the address passed in the "webUrl" extra, with JavaScript
 * on and caching off. Page scripts reach the app through the "costPay" object: openWeb hands a
 * link to another app via ACTION_VIEW, and goBack closes this screen.
 */
package com.fentafen.bussys.jx.cost;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CostWebViewActivity extends Activity {

	private String webUrl;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView = new WebView(this);
		setContentView(webView);
		webUrl = getIntent().getStringExtra("webUrl");
		Log.d("COST", webUrl);
		webViewSetting(webView, webUrl, this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private static void webViewSetting(WebView webView, String url,
			Context context) {
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webSettings.setUseWideViewPort(false);
		webSettings.setSupportZoom(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setPluginState(WebSettings.PluginState.ON);

		webView.loadUrl(url);
		webView.addJavascriptInterface(new CostJsObject(context), "costPay");
	}

	/**
	 * The context must be a CostWebViewActivity because goBack casts it to that type.
	 */
	public static class CostJsObject {
		Context context;

		public CostJsObject(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openWeb(String url) {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(it);
		}

		/**
		 * The url argument is ignored and the call only finishes this activity.
		 */
		@JavascriptInterface
		public void goBack(String url) {
			((CostWebViewActivity) context).finish();
		}
	}

}
