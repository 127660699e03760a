package com.fentafen.os.view.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentafen.bussys.R;

/**
 * The screen header (layout com_header, included by each screen): a title between a left and a
 * right image button.
 */
public final class HeaderHelper {

	private final Activity activity;

	private HeaderHelper(Activity activity) {
		this.activity = activity;
	}

	public static HeaderHelper helper(Activity activity) {
		return new HeaderHelper(activity);
	}

	public void setText(String text) {
		getTextView().setText(text);
	}

	/** The left button goes back: it finishes the screen. */
	public void backAble() {
		getLeft().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	public ImageView getLeft() {
		return (ImageView) activity.findViewById(R.id.com_header_left_btn);
	}

	public ImageView getRight() {
		return (ImageView) activity.findViewById(R.id.com_header_right_btn);
	}

	public TextView getTextView() {
		return (TextView) activity.findViewById(R.id.com_header_text);
	}

	public void rightVisible(int visibility) {
		getRight().setVisibility(visibility);
	}

	public void leftVisible(int visibility) {
		getLeft().setVisibility(visibility);
	}

	public void hiddenRight() {
		rightVisible(View.INVISIBLE);
	}
}
