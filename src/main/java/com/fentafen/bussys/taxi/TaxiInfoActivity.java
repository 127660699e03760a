/*
 * Shows a contact form, then runs a taxi booking web page in a WebView and links that page to the
 * device's location and dialer. onClick validates the name and phone, fills the url template into
 * pageUrl, and loads the page once the location wrapper reports a fix. The page calls executeCmd
 * through AppInterface. A GPS request goes through location(), which stores the fix in the shared
 * location field and ends in onLoc on the UI thread, where the coordinates are sent back to the
 * page by a javascript: URL.
 */
package com.fentafen.bussys.taxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.bussys.map.YiDuLocationWapper;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;
import com.fentafen.util.MessageBox;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TaxiInfoActivity extends YiduHttpActivity implements View.OnClickListener{
	EditText name;
	EditText phone;
	Button submit;
	WebView webView;
	RelativeLayout layout;
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CountUtil().getCount("打开模块","阳光e的");
        setContentView(R.layout.taxi_info_activity);
        HeaderHelper heper = HeaderHelper.helper(this);
        heper.setText("阳光e的");
        heper.rightVisible(View.INVISIBLE);
        heper.backAble();
        name=findEditTextView(R.id.ed1);
        phone=findEditTextView(R.id.ed2);
        layout=findView(R.id.info, RelativeLayout.class);
        webView=findView(R.id.webView1, WebView.class);
        // JavaScript must be on for the page to reach AppInterface and for the javascript: URLs
        // built in onLoc to run.
        webView.getSettings().setJavaScriptEnabled(true); 
        webView.getSettings().setAllowFileAccess(true);
        webView.addJavascriptInterface(this, "AppInterface");
        // Setting any WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser app.
        webView.setWebViewClient(new MyWebViewClient());
        submit=findButton(R.id.button1);
        submit.setOnClickListener(this);
	}
	/**
	 * The template is filled in the order name, phone, device id; onClick Uri-encodes the first
	 * two so spaces or non-ASCII text survive in the query string.
	 */
	String url ="http://taxi-service.example:9091/mobile/shoujizhaoche_1/entry.go?method=toMainPage&apikey=YOUR_API_KEY&name=%s&phone=%s&deviceId=%s";
	String pageUrl=null;
	/**
	 * Both location callbacks write this field; onLoc reports failure while it is still null.
	 */
	BDLocation location=null;
	@Override
	public void onClick(View v) {
		if(v==submit){
			String uname=name.getText().toString().trim();
			String uphone=phone.getText().toString().trim();
			if(uname.equals("")){
				MessageBox.showMessageDialog(this, "打车", "请填写联系人。");
				return;
			}
			if(uphone.equals("")){
				MessageBox.showMessageDialog(this, "打车", "请填写手机号码。");
				return;
			}
			final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
	        final String tmDevice, tmSerial, androidId;
	        // Concatenating with "" turns a null id into the text "null", so hashCode below never
	        // sees null.
	        tmDevice = "" + tm.getDeviceId();
	        tmSerial = "" + tm.getSimSerialNumber();
	        androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	        // The high 64 bits come from the Android ID hash; the low bits come from the device id
	        // hash shifted up 32 and ORed with the SIM serial hash.
	        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
	        String uniqueId = deviceUuid.toString();
	        Log.d("uuid", String.format(url, uname,uphone,uniqueId));
	        pageUrl=String.format(url, Uri.encode(uname),Uri.encode(uphone),uniqueId);
	        
	        // The page waits for the first fix. On failure only a LoadingView message shows and
	        // the form stays visible.
	        YiDuLocationWapper.getLocData(new YiDuLocationWapper.OnLocationedListener() {
				
				@Override
				public void OnLocationed(BDLocation loc) {
					location=loc;
					layout.setVisibility(View.INVISIBLE);
					if(pageUrl!=null)
						webView.loadUrl(pageUrl);
				}
				
				@Override
				public void OnException(String msg) {
					LoadingView.showLoading(msg, TaxiInfoActivity.this);
				}
			});
	        
		}
	}
	
    public class MyWebViewClient extends WebViewClient {
	    @Override
	    public void onPageFinished(WebView view, String url) {
	    	super.onPageFinished(view, url);
	    }
    }
    
    
    /**
     * The empty AsyncTask is only a hop to the UI thread. onPostExecute calls onLoc there, because
     * executeCmd runs on a WebView background thread and onLoc touches the layout and WebView.
     */
    public void  location(){

        YiDuLocationWapper.getLocData(new YiDuLocationWapper.OnLocationedListener() {
			
			@Override
			public void OnLocationed(BDLocation loc) {
				location=loc;
				new AsyncTask<Void, Void, Void>(){

					@Override
					protected void onPostExecute(Void result) {
						super.onPostExecute(result);
						onLoc();
					}

					@Override
					protected Void doInBackground(Void... params) {
						
						return null;
					}
					
				}.execute();
			}
			
			@Override
			public void OnException(String msg) {
				LoadingView.showLoading(msg, TaxiInfoActivity.this);
			}
		});
    }
    
    public void onLoc(){
    	if(location==null){
    		MessageBox.showMessageDialog(this, "定位", "无法定位");
    		return;
    	}
    	layout.setVisibility(View.INVISIBLE);
    	String time = new SimpleDateFormat( "yyyyMMddHHmmss",Locale.getDefault()).format(new Date());
    	// GeoPoint takes integer microdegrees, so the cast truncates; for example, 30.1234567
    	// becomes 30123456.
    	GeoPoint geoPoint=CoordinateConvert.fromWgs84ToBaidu(new GeoPoint((int)(location.getLatitude()*1E6), (int)(location.getLongitude()*1E6)));
    	double b_longitude=geoPoint.getLongitudeE6()/1E6;
    	double b_la=geoPoint.getLatitudeE6()/1E6;
    	
    	// Removes the Baidu offset by mirroring the converted point around the current one
    	double longitude=location.getLongitude()*2-b_longitude;
    	// For example, a longitude of 120.0000 that converts to 120.0065 gives 2*120.0000-120.0065
    	// = 119.9935.
    	double la=location.getLatitude()*2-b_la;
    	String lo=String.valueOf(longitude);
    	String lat=String.valueOf(la);
    	
    	String json=String.format("{\"lo\":%s,\"la\":%s,\"time\":\"%s\"}", lo,lat,time);
    	Log.d("loct", json);
    	// The JSON sits inside single quotes and answers the page's _get_gps_data with the event
    	// _send_gps_data.
    	webView.loadUrl("javascript:window.AppMsg.msgArrived('_send_gps_data','"+json+"')");
    }
    
    @JavascriptInterface  
    public String executeCmd(String cmd,String jasonPara){
        Log.d("cmd", cmd+"?"+jasonPara);
    	if(cmd.equals("_get_gps_data")){
    		location();
    	}else if(cmd.equals("_make_phone_call")){
    		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", jasonPara, null));  
           startActivity(intent);  
    	}
    	return null;
    }
    

}
