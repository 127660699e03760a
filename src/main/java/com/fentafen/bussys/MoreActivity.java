/*
 * Runs the "more" screen: it shows the bundled version and asks the server for the latest one,
 * both on open and on demand. Taps on tagged views open web pages, clean caches, pick a
 * notification ringtone, share or open feedback. The update reply goes from the HTTP handler into
 * validateUpdate, which marks the app current, jumps straight to the update link when the update
 * is forced, or offers a dialog. A picked ringtone's URI is saved under "ringPath" in the
 * "ringSetting" preferences.
 */
package com.fentafen.bussys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonix.util.Shares;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.bussys.ebuy.MainActivity;
import com.fentafen.lang.Lang;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;
import com.fentafen.util.DataCleanManager;
import com.fentafen.util.MessageBox;

import java.util.HashMap;
import java.util.Map;

import org.nutz.json.Json;

public class MoreActivity extends YiduHttpActivity {
	String oldVersion = "";
	private TextView _versionTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CountUtil countUtil = new CountUtil();
		countUtil.getCount("打开模块","更多内容");
		setContentView(R.layout.more);
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("更多");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
		
		// oldVersion is the build's own version string; validateUpdate compares it with the
		// server's value, and the error handler puts it back on the label.
		oldVersion = getString(R.string.app_version);
		_versionTextView = this.findTextView(R.id._version);
		_versionTextView.setText(oldVersion);
		checkUpdate();
	}

	private void checkUpdate() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("osType", "Android");
		HttpService2.getInstance().callService("check_update.jsp", params,
				handler, 10000);
	}

	private HttpServiceHandler handler = new HttpServiceHandler(this) {
		@Override
		protected void onHttpServiceFinished(String responseString) {
			// Any failure while parsing or handling the reply, such as a body that is not a JSON
			// object, shows the same toast as a network error.
			try {
				MoreActivity.this.validateUpdate(Json.fromJson(responseString));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(MoreActivity.this, "检查更新失败，请稍后再试！",
						Toast.LENGTH_LONG).show();
			}
		};

		@Override
		public void onHttpServiceError(final Exception e) {
			Toast.makeText(MoreActivity.this, "检查更新失败，请稍后再试！",
					Toast.LENGTH_LONG).show();
			MoreActivity.this.findTextView(R.id._version).setText(oldVersion);
		}
	};

	@SuppressWarnings("unchecked")
	private void validateUpdate(Object json) {
		Map<String, Object> map = (Map<String, Object>) json;
		String newVs = (String) map.get("version");
		String textVs = (String) map.get("versionText");
		final String updateUrl = (String) map.get("updateUrl");
		// forceUpdate is read through toString, so a JSON boolean true and the text "true" in any
		// case both force the update. A missing key or any other value leaves it optional.
		boolean force = false;
		if (map.containsKey("forceUpdate")) {
			force = Boolean.parseBoolean(map.get("forceUpdate").toString());
		}
		TextView versionTextView = this.findTextView(R.id.version);
		// Any difference counts as outdated, not only a higher number: server "2.0" against local
		// "2.1" still offers the update, and so does a missing version.
		if (oldVersion.equals(newVs)) {
			versionTextView.setText("已是最新版本");
		} else {
			versionTextView.setText("不是最新版本");
			if (force) {
				Lang.goUpdate(this, updateUrl);
			} else {
				showDialog(R.string.action_settings);
				AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setTitle("版本提醒");
				if (textVs == null)
					textVs = "";
				AlertDialog alertDialog = builder
						.setMessage(textVs)
						.setPositiveButton("立即更新",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										Lang.goUpdate(MoreActivity.this,
												updateUrl);
									}
								})
						.setNegativeButton("稍后更新",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create();

				alertDialog.show();
			}
		}
	}

	public void onClick(View view) {
		// The view tag picks the action; tags "0" to "7" are handled, and a missing or other tag
		// does nothing.
		if ("0".equals(view.getTag())) {
			checkUpdate();
		} else if ("1".equals(view.getTag())) {
			MainActivity.creatActivity(this,"关于我们","http://www.app.example/Mobile/MoreContent/Aboutus.aspx");
		} else if ("2".equals(view.getTag())) {
			MainActivity.creatActivity(this,"功能介绍","http://www.app.example/Mobile/MoreContent/Function.aspx");
		} else if ("3".equals(view.getTag())) {
			MainActivity.creatActivity(this,"帮助信息","http://www.app.example/Mobile/MoreContent/Help.aspx");
		} else if ("4".equals(view.getTag())) {
			// 清理内置内存
			DataCleanManager.cleanInternalCache(this);
			// 清理sd卡
			DataCleanManager.cleanExternalCache(this);
			MessageBox.showMessageDialog(this, "清理缓存", "缓存清理成功");
		} else if ("5".equals(view.getTag())) {
			Intent intent = new Intent(
					RingtoneManager.ACTION_RINGTONE_PICKER);
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
					RingtoneManager.TYPE_NOTIFICATION);
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置通知铃声");
			// Request code 0 is what onActivityResult checks to recognise the picker's answer.
			startActivityForResult(intent, 0);
		}
		else if ("6".equals(view.getTag())) {
			Shares.share("分享",
					"我正在使用阳光好运android客户端http://www.app.example/iosinstall/android/install.html",
					this);
		}
		else if ("7".equals(view.getTag())) {
			MainActivity.creatActivity(this,"投诉建议","http://www.app.example/Mobile/Suggestion.aspx");
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择铃声返回判断
		if (data != null) {
			if (requestCode == 0) {
				try {
					// If the picker returns no URI, toString throws, the catch prints it, and the
					// stored path is left unchanged.
					Uri pickedUri = data
							.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);// 所选中的铃声路径

					String strRingPath = pickedUri.toString();

					SharedPreferences settings = this
							.getSharedPreferences("ringSetting",
									MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("ringPath", strRingPath);

					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
