/*
 * Working replacement for the FloatingView library (com.imuxuan.floatingview), which no registry
 * here serves: one floating bubble, shown once added on whichever activity is attached, until removed.
 */
package com.imuxuan.floatingview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

/** The bubble: a round button at the right edge of the screen. */
public class FloatingMagnetView extends FrameLayout {

    /**
     * Not draggable, unlike the library's edge-snapping bubble.
     */
    public FloatingMagnetView(Context context) {
        super(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF2196F3);
        setBackground(circle);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        params.setMarginEnd(size / 4);
        setLayoutParams(params);
    }
}
