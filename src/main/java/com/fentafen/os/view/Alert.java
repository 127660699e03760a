package com.fentafen.os.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.fentafen.os.activity.App;

/**
 * Dialogs over the current activity (App.getCurrentActivity()). Any thread may call them: the
 * dialog is shown on the main thread; nothing is shown when no activity is in front.
 */
public final class Alert {

	private static final Handler main = new Handler(Looper.getMainLooper());

	public static void alertList(final String title, final String[] items, final DialogInterface.OnClickListener listener) {
		show(new Runnable() {
			public void run() {
				Activity activity = App.getCurrentActivity();
				if (activity != null)
					new AlertDialog.Builder(activity).setTitle(title).setItems(items, listener).show();
			}
		});
	}

	public static void alertMessage(final String message, final DialogInterface.OnClickListener listener) {
		show(new Runnable() {
			public void run() {
				Activity activity = App.getCurrentActivity();
				if (activity != null)
					new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", listener).show();
			}
		});
	}

	private static void show(Runnable dialog) {
		if (Looper.myLooper() == Looper.getMainLooper())
			dialog.run();
		else
			main.post(dialog);
	}
}
