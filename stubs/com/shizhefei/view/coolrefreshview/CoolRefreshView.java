/*
 * Working replacement for CoolRefreshView (com.shizhefei.view.coolrefreshview), which no registry
 * here serves: pull-to-refresh handed on to androidx SwipeRefreshLayout, which draws its own spinner.
 */
package com.shizhefei.view.coolrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CoolRefreshView extends SwipeRefreshLayout {
    private final List<OnPullListener> listeners = new ArrayList<>();

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this::notifyRefreshing);
    }

    /** SwipeRefreshLayout draws its own spinner; the header is accepted. */
    public void setPullHeader(View header, boolean keepHeaderWhenRefresh) {
    }

    public void addOnPullListener(OnPullListener listener) {
        listeners.add(listener);
    }

    private void notifyRefreshing() {
        for (OnPullListener listener : new ArrayList<>(listeners)) {
            listener.onRefreshing(this);
        }
    }

    /** Starting to refresh from code tells the listeners, as a pull does. */
    @Override
    public void setRefreshing(boolean refreshing) {
        boolean starting = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (starting) {
            notifyRefreshing();
        }
    }
}
