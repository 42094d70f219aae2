/*
 * Grid layout manager that only forwards the context and column count to GridLayoutManager and
 * adds no behaviour of its own.
 */
package dlan.tools.project.base.page;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 弹窗里视频列表的网格布局
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
