/*
 * Opens either the url extra or a fixed portal address in a WebView with JavaScript enabled and
 * file access disabled. The header title comes from the title extra or a fixed name. A
 * WebViewClient loads each clicked link in the same view. The back key then steps back through
 * that history, and on the first page it is left unconsumed.
 */
package com.fentafen.bussys.welfare;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * Shows a web page inside the app (the community portal, or the extras title and url), keeping
 * link navigation and the back key within the WebView.
 */
public class MainWeb extends YiduActivity {

	private WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare_main_web);
		
		webView = (WebView) this.findViewById(R.id.welfare_web_view);
		
		HeaderHelper header = HeaderHelper.helper(this);
		// A missing extra gives null, which selects the fixed title.
		String title = getIntent().getStringExtra("title");
		header.setText(title != null ? title : "阳光公益");
		header.rightVisible(View.INVISIBLE);
		header.backAble();
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		
		String url = getIntent().getStringExtra("url");
		// With no url extra the fixed portal address is loaded.
		webView.loadUrl(url != null ? url : "http://www.community-portal.example/MobileCommunity.aspx");
		//关键代码，以使webview可以响应超连接
        webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading the link here and returning true keeps navigation inside this
                        // WebView rather than passing it to another app.
                        webView.loadUrl(url);
                        return true;
                }
        });
	}
	
	//控制返回键
	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		// When no history remains, or the key is not back, the method returns false and leaves the
		// event unconsumed.
		if (webView.canGoBack() && keyCoder == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		}
		
		return false;
	}
	
}
