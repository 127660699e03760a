package com.fentafen.bussys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.notice.NoticeNumAsk;
import com.fentafen.bussys.notice.NoticeNumParam;
import com.fentafen.bussys.taxi.TaxiInfoActivity;
import com.fentafen.lang.Lang;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiDuWaittingDialog;
import com.fentafen.os.activity.YiduActivity;
import com.fentafen.os.view.helper.HeaderHelper;
import com.fentafen.util.ActivitysManager;
import com.fentafen.util.MessageBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.nutz.json.Json;

public class MainActivity extends YiduActivity implements Mvc.OnAskResponse {
	public static String wV1URLString = "http://www.transit-portal.example/Mobile/Mobile_Index_swiper.aspx";
	public static String wV2URLString = "http://www.transit-portal.example/Mobile/Mobile_Index_swiper2.aspx";
	final NoticeNumAsk noticeNumAsk = new NoticeNumAsk(this);
	private YiDuWaittingDialog dialog = null;
	private String num = "0";
	String oldVersion = "";
	private HttpServiceHandler handler = new HttpServiceHandler(this) {
		@Override
		protected void onHttpServiceFinished(String responseString) {
			Log.d("dads", responseString);
			try {
				validateUpdate(Json.fromJson(responseString));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(MainActivity.this, "检查更新失败，请稍后再试！",
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onHttpServiceError(Exception e) {
			findTextView(R.id.version).setText("已是最新版本");
			findTextView(R.id._version).setText(oldVersion);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		annouce.setVisibility(View.GONE);
		final HeaderHelper the = HeaderHelper.helper(this);
		UserInfo userInfo = ((YiduApplication) getApplication()).getUserInfo();
		if (userInfo == null) {
			the.getRight().setImageResource(R.drawable.btn_main_login);
			the.getRight().setTag(true);
		} else {
			the.getRight().setImageResource(R.drawable.main_cancel);
			the.getRight().setTag(false);
		}

		NoticeNumParam noticeNumParam = new NoticeNumParam();
		noticeNumParam.setNumString(null);
		noticeNumAsk.ask(noticeNumParam);
	}

	private int urlLoad1 = 0;
	private int urlLoad2 = 0;
	private WebViewClient client1 = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (urlLoad1 != 0) {
				com.fentafen.bussys.ebuy.MainActivity.creatActivity(
						MainActivity.this, getString(R.string.app_name), url);
				return true;
			} else {
				urlLoad1++;
				return false;
			}
		}

		@Override
		public void onReceivedError(android.webkit.WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl("file:///android_asset/www/index.html");
		}
	};

	private WebViewClient client2 = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (urlLoad2 != 0) {
				com.fentafen.bussys.ebuy.MainActivity.creatActivity(
						MainActivity.this, getString(R.string.app_name), url);
				return true;
			} else {
				urlLoad2++;
				return false;
			}
		}

		@Override
		public void onReceivedError(android.webkit.WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl("file:///android_asset/www/index.html");
		}
	};
	private Button annouce;
	private ArrayList<View> pageViews;
	private WebView wv1;
	private WebView wv2;
	private ViewPager viewPager;
	private Button upPageButton, nextPageButton;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		oldVersion = this.getString(R.string.app_version);
		final HeaderHelper the = HeaderHelper.helper(this);
		wv1 = (WebView) findViewById(R.id.webView1);
		wv2 = (WebView) findViewById(R.id.webView2);
		wv1.setWebViewClient(client1);
		wv2.setWebViewClient(client2);

		LayoutInflater inflater = getLayoutInflater();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		View view = inflater.inflate(R.layout.activity_main_item2, null);
		RelativeLayout rLayout = (RelativeLayout) view
				.findViewById(R.id.relativeLayout);
		annouce = (Button) rLayout.findViewById(R.id.num_text);
		annouce.setVisibility(View.GONE);

		NoticeNumParam noticeNumParam = new NoticeNumParam();
		noticeNumParam.setNumString(null);
		noticeNumAsk.ask(noticeNumParam);

		pageViews = new ArrayList<View>();
		pageViews.add(inflater.inflate(R.layout.activity_main_item1, null));
		pageViews.add(view);
		viewPager.setAdapter(new GuidePageAdapter());

		upPageButton = (Button) findViewById(R.id.upPage);
		upPageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				viewPager.arrowScroll(View.FOCUS_BACKWARD);
			}
		});
		nextPageButton = (Button) findViewById(R.id.nextPage);
		nextPageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				viewPager.arrowScroll(View.FOCUS_FORWARD);
			}
		});

		webViewSetting(wv1, wV1URLString);
		webViewSetting(wv2, wV2URLString);
		the.setText("阳光好运");
		UserInfo userInfo = ((YiduApplication) getApplication()).getUserInfo();
		if (userInfo == null) {
			the.getRight().setImageResource(R.drawable.btn_main_login);
			the.getRight().setTag(true);
		} else {
			the.getRight().setImageResource(R.drawable.main_cancel);
			the.getRight().setTag(false);
		}
		the.getRight().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean needLogin = (Boolean) v.getTag();
				if (needLogin) {
					LoginCheck loginCheck = LoginCheck.getInstance();
					loginCheck.setActivity(MainActivity.this);
					pushPage(MainLoginActivity.class);
				} else {
					// 取消用户记录
					((YiduApplication) getApplication()).setUserInfo(null);
					the.getRight().setTag(true);
					MessageBox.showMessageDialog(MainActivity.this, "注销",
							"注销成功.");
					the.getRight().setImageResource(R.drawable.btn_main_login);

				}
			}
		});
		the.getLeft().setImageResource(R.drawable.com_home);
		checkUpdate();
	}

	private void checkUpdate() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("osType", "Android");
		HttpService2.getInstance().callService("check_update.jsp", params,
				handler, 10000);
	}

	@SuppressWarnings("unchecked")
	private void validateUpdate(Object json) {
		Map<String, Object> map = (Map<String, Object>) json;
		String newVs = (String) map.get("version");
		String textVs = (String) map.get("versionText");
		final String updateUrl = (String) map.get("updateUrl");
		boolean force = false;
		if (map.containsKey("forceUpdate")) {
			force = Boolean.parseBoolean(map.get("forceUpdate").toString());
		}
		if (!oldVersion.equals(newVs)) {
			if (force) {
				Lang.goUpdate(MainActivity.this, updateUrl);
			} else {
				showDialog(R.string.action_settings);
				AlertDialog alertDialog = new AlertDialog.Builder(
						MainActivity.this)
						.setTitle("版本提醒")
						.setMessage(textVs == null ? "" : textVs)
						.setPositiveButton("立即更新",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
										Lang.goUpdate(MainActivity.this,
												updateUrl);
									}
								})
						.setNegativeButton("稍后更新",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
									}
								}).create();
				alertDialog.show();
			}
		}
	}

	/**
	 * WebViewSetting
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private static void webViewSetting(WebView webView, String url) {

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setUseWideViewPort(false);
		setting.setSupportZoom(false);
		setting.setPluginState(WebSettings.PluginState.ON);
		webView.loadUrl(url);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.main_bus) {
			pushPage(com.fentafen.bussys.bus.MainActivity.class);
		} else if (v.getId() == R.id.main_diver) {
			startActivity(new Intent(this,
					com.fentafen.bussys.jx.StartActivity.class));
		} else if (v.getId() == R.id.main_rent) {
			com.fentafen.bussys.ebuy.MainActivity.creatActivity(this,
					((Button) v).getText().toString(),
					"http://www.transit-portal.example/Mobile/MobileRentCar.aspx");
		} else if (v.getId() == R.id.main_taxi) {
			pushPage(TaxiInfoActivity.class);
		} else if (v.getId() == R.id.main_repair) {
			com.fentafen.bussys.ebuy.MainActivity.creatActivity(this,
					((Button) v).getText().toString(),
					"http://repair.service-host.example/weixin/jqm.php");
		} else if (v.getId() == R.id.main_tickit) {
			startActivity(new Intent(this,
					com.fentafen.bussys.wszf.StartActivity.class));
		} else if (v.getId() == R.id.main_welfare) {
			com.fentafen.bussys.ebuy.MainActivity.creatActivity(this,
					((Button) v).getText().toString(),
					"http://www.transit-portal.example/Mobile/MobileCommunity.aspx");
		} else if (v.getId() == R.id.main_travel) {
			com.fentafen.bussys.ebuy.MainActivity.creatActivity(this,
					((Button) v).getText().toString(),
					"http://www.travel-agency.example/Mobile/");
		} else if (v.getId() == R.id.main_buy) {
			com.fentafen.bussys.ebuy.MainActivity.creatActivity(this, "阳光e购",
					"http://shop.online-mall.example/");
		} else if (v.getId() == R.id.main_announce) {
			SharedPreferences sp = this.getSharedPreferences("notice_ids",
					Context.MODE_PRIVATE);
			String idString = sp.getString("idsString", "");
			if (idString != null && !idString.equals("")) {
				idString = idString.substring(1, idString.length() - 1);
				idString = idString.replace(",,", ",");
			}
			Log.e("id", idString);
			String addressString = "http://www.transit-portal.example/Mobile/MobileNotice.aspx?ArticleIDs="
					+ idString;
			com.fentafen.bussys.ebuy.MainActivity.creatActivity(this,
					((Button) v).getText().toString(), addressString);
		} else if (v.getId() == R.id.main_complaint) {
			com.fentafen.bussys.ebuy.MainActivity
					.creatActivity(
							this,
							((Button) v).getText().toString(),
							"http://www.transit-portal.example/mob_Customized_bus_service.aspx");
		} else if (v.getId() == R.id.main_more) {
			pushPage(MoreActivity.class);
		}
	}

	private MessageBox.ConfirmDialogListener exitconfirmListener = new MessageBox.ConfirmDialogListener() {
		@Override
		public void onOK(DialogInterface dialog, int which) {
			exitSystem();
		}

		@Override
		public void onCancel(DialogInterface dialog, int which) {
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MessageBox.showConfirmDialog(this, "阳光好运", "您确定要退出阳光好运吗？",
					exitconfirmListener);
			return true;
		} else {
			return false;
		}
	}

	private void exitSystem() {
		ActivitysManager.getInstance().clearPreference(this);
		ActivitysManager.getInstance().finishAll();
		System.exit(0);
	}

	@Override
	public void onResponseError(Mvc t, Exception ex) {
		dialog = new YiDuWaittingDialog(this);
		dialog.hide();
	}

	@Override
	public void onResponseFail(Mvc t, String code, String mag) {
		getDialog().hide();
		LoadingView.showLoading("没有数据", this);
	}

	public YiDuWaittingDialog getDialog() {
		if (dialog == null) {
			dialog = new YiDuWaittingDialog(this);
		}
		return dialog;
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		dialog = new YiDuWaittingDialog(this);
		dialog.hide();
		num = noticeNumAsk.getEntity().getNum();
		int count = 0;
		String ids = noticeNumAsk.getEntity().getIds();
		String[] split = null;
		if (ids != null && !ids.equals("")) {
			split = ids.split(",");
			count = split.length;
		}

		// 已读公告不计入未读数
		SharedPreferences sp = this.getSharedPreferences("notice_ids",
				Context.MODE_PRIVATE);
		String idString = sp.getString("idsString", "");
		if (split != null && split.length > 0) {
			for (int i = 0; i < split.length; i++) {
				if (idString.contains("," + split[i] + ",")) {
					count--;
				}
			}
		}
		num = String.valueOf(count);
		if (!num.equals("0")) {
			annouce.setVisibility(View.VISIBLE);
			annouce.setText(num);
		}
	}

	@Override
	public void onResponseStart(Mvc t, String key) {
		dialog = new YiDuWaittingDialog(this);
		dialog.hide();
	}

	// 翻页
	class GuidePageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * 销毁position位置的界面
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		/**
		 * 添加position位置的界面
		 */
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pageViews.get(arg1));
			return pageViews.get(arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void finishUpdate(View arg0) {
		}
	}
}
