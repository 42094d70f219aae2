/*
 * Switches a frame between a spinner, a fixed empty-content text and its own layout children,
 * making only one of these kinds visible at a time. The spinner and the empty text are added on
 * the first show call, so until then the layout children display as normal.
 */
package dlan.tools.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 内容的三种状态：加载中、无内容、显示内容（布局里的子 View）
 */
public class StateLayout extends FrameLayout {
    private static final int LOADING = 0;
    private static final int EMPTY = 1;
    private static final int CONTENT = 2;
    private View loadingView;
    private View emptyView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void show(int state) {
        if (loadingView == null) {
            loadingView = new CircularProgressBar(getContext(), null);
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView empty = new TextView(getContext());
            empty.setText("暂无内容");
            emptyView = empty;
            addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Every child that is neither of the two added views counts as content, so several layout
        // children all show or hide together.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int kind = child == loadingView ? LOADING : child == emptyView ? EMPTY : CONTENT;
            child.setVisibility(kind == state ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showContent() {
        show(CONTENT);
    }
}
