/*
 * Untitled dialog showing the waiting layout, whose spinner view gets the looping rotation
 * animation from resources.
 */
package com.fentafen.os.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fentafen.bussys.R;

public class YiDuWaittingDialog extends Dialog
{
	public YiDuWaittingDialog(Context context)
	{
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_activity_waitting);
		Animation operatingAnim = AnimationUtils.loadAnimation(context,
				R.anim.rotate_always);
		// setAnimation attaches the animation rather than starting it; it plays once the view is
		// drawn.
		findViewById(R.id.com_watting).setAnimation(operatingAnim);
	}
}
