package dlan.tools.project.common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 视图工具
 */
public class ViewUtils {

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * 按下时半透明，作为点击反馈
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupView(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            // Returning false leaves the event unconsumed, so normal click handling still runs
            // after the alpha change.
            return false;
        });
    }

    /**
     * 内容顶部让出状态栏的高度
     */
    public static void adjustLayout(View view) {
        // The status bar height is added to the current top padding, so each call pushes the
        // content down by that height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ImmersionBar.getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
