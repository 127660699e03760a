/*
 * Shows views as floating overlay windows through one lazily fetched WindowManager and records
 * each added view in a static list so removeAllWMViews can take them all down together. Shared
 * default layout parameters place a 40 by 40 non-focusable phone-type window at the top-left
 * corner of the screen.
 */
package com.fenbetix.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fenbetix.app.Apps;

import java.util.ArrayList;
import java.util.List;

public class PathArcMenuUtil {
    private static WindowManager wm = null;
    private static WindowManager.LayoutParams wmParams = null;

    /**
     * Views currently attached through addFloatView; emptied only by removeAllWMViews.
     */
    private static List<View> views = new ArrayList<View>();

    private static WindowManager newWindowManager() {
        if (wm == null) {
            wm = (WindowManager) Apps.getApp().getApplication().getSystemService(Context.WINDOW_SERVICE);
        }
        return wm;
    }

    public static void removeAllWMViews() {
        // If wm is still null, nothing was ever added, because addFloatView fetches the window
        // manager before adding and recording a view.
        if (wm != null && views.size() > 0) {
            for (View v : views) {
                wm.removeView(v);
            }
            views.clear();
        }
    }

    public static WindowManager.LayoutParams getDefaultParams() {
        // Built once and then shared, so any change a caller makes to the returned object also
        // affects later default adds.
        if (wmParams == null) {
            wmParams = new WindowManager.LayoutParams();
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            wmParams.format = PixelFormat.RGBA_8888;
            // Touches outside the window pass to windows behind it, and the window never takes key
            // focus.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            wmParams.gravity = Gravity.LEFT | Gravity.TOP;

            // 以屏幕左上角为原点，设置x、y初始值，相对于gravity 
            wmParams.x = 0;
            wmParams.y = 0;

            // 设置浮动窗口长宽 
            wmParams.width = 40;
            wmParams.height = 40;
        }
        return wmParams;
    }

    public static void addFloatView(View view) {
        addFloatView(view, getDefaultParams());
    }

    public static void addFloatView(View view, WindowManager.LayoutParams params) {
        if (view != null) {
            // The view is recorded after addView, so a view that failed to show is not listed.
            newWindowManager().addView(view, params == null ? getDefaultParams() : params);
            views.add(view);
        }
    }
}
