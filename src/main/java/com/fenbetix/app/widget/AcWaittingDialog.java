package com.fenbetix.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.fentafen.bussys.R;

/**
 * The library's waiting dialog: the app's waiting view (com_activity_waitting) without a title,
 * in the default dialog theme or the given one.
 */
public class AcWaittingDialog extends Dialog {

	public AcWaittingDialog(Context context) {
		this(context, 0);
	}

	public AcWaittingDialog(Context context, int theme) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_activity_waitting);
	}
}
