/*
 * Working replacement for CoolRefreshView (com.shizhefei.view.coolrefreshview), which no registry
 * here serves: pull-to-refresh handed on to androidx SwipeRefreshLayout, which draws its own spinner.
 */
package com.shizhefei.view.coolrefreshview;

/**
 * The library's listener has more callbacks for the pull itself; this stub keeps only
 * onRefreshing.
 */
public interface OnPullListener {
    void onRefreshing(CoolRefreshView refreshView);
}
