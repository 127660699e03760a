/*
 * Shows AlertDialogs: either a plain message with one OK button, or a confirmation whose OK and
 * cancel buttons call back into a ConfirmDialogListener.
 */
package com.fentafen.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class MessageBox {

	public interface ConfirmDialogListener {
		void onOK(DialogInterface dialog, int which);

		void onCancel(DialogInterface dialog, int which);
	}

	public static void showMessageDialog(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}

	/**
	 * The listener is called on each button press, so it must not be null; closing the dialog
	 * without a button, as with back, calls neither method.
	 */
	public static void showConfirmDialog(Context context, String title, String message, final ConfirmDialogListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onOK(dialog, which);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel(dialog, which);
					}
				}).show();
	}
}
