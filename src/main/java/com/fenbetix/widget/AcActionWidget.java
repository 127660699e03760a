/*
 * A PopupWindow subclass that adds no behaviour: each constructor passes its arguments unchanged
 * to the matching PopupWindow constructor, so content view, size, focusability and style handling
 * all come from the platform class.
 */
package com.fenbetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class AcActionWidget extends PopupWindow {
    public AcActionWidget() {
        super();
    }

    public AcActionWidget(Context context) {
        super(context);
    }

    public AcActionWidget(View contentView) {
        super(contentView);
    }

    public AcActionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AcActionWidget(int width, int height) {
        super(width, height);
    }

    public AcActionWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AcActionWidget(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * This constructor takes both a theme attribute and a style resource as sources of default
     * styling.
     */
    public AcActionWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AcActionWidget(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
