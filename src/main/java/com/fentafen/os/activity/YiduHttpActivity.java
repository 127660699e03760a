/*
 * Base for activities that issue Mvc requests. The response callbacks show a shared waiting dialog
 * when a request starts and hide it when it ends, and a failure also shows a no-data loading view.
 */
package com.fentafen.os.activity;

import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.mvc.Mvc;

/*
 * 回调时处理loading状态
 */
public abstract class YiduHttpActivity extends YiduActivity implements
		Mvc.OnAskResponse {
	private YiDuWaittingDialog dialog = null;

	@Override
	protected void onStop() {
		// dismiss removes the dialog window when the activity stops; the same object is kept and
		// shown again by the next request.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onStop();
	}

	public YiDuWaittingDialog getDialog() {
		if (dialog == null) {
			dialog = new YiDuWaittingDialog(this);
		}
		return dialog;
	}

	@Override
	public void onResponseError(Mvc mvc, Exception ex) {
		getDialog().hide();
	}

	@Override
	public void onResponseFail(Mvc mvc, String code, String msg) {
		getDialog().hide();
		LoadingView.showLoading("没有数据", this);
	}

	@Override
	public void onResponseStart(Mvc mvc, String key) {

		getDialog().show();
	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		getDialog().hide();
	}

}
