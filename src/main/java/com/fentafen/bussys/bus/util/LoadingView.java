/*
 * Shows status messages as toasts. One kind can be cancelled later and the other is left to
 * expire.
 */
package com.fentafen.bussys.bus.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.fentafen.bussys.R;

@SuppressLint("ShowToast")
public final class LoadingView {
	/**
	 * Only the most recent showLoading toast is kept, so hiddenLoading cancels that one alone.
	 * Toasts from showLoadingAuto are never stored and cannot be cancelled here.
	 */
	private static Toast toast;
	
	public static void showLoading(String msg,Context context) {
		toast = Toast.makeText(context, msg, Integer.MAX_VALUE);
		// Text toasts have no view of their own since Android 11.
		if (toast.getView() != null)
			toast.getView().setBackgroundColor(context.getResources().getColor(R.color.toph));
		toast.show();
	}
	
	public static void hiddenLoading(Context context) {
		if(toast != null) {
			toast.cancel();
			toast = null;
		}
	}
	
	public static void showLoadingAuto(String msg,Context context,int hidden) {
		Toast.makeText(context, msg, hidden).show();
	}
	
}
