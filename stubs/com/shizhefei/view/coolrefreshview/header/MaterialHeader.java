/*
 * Working replacement for CoolRefreshView (com.shizhefei.view.coolrefreshview), which no registry
 * here serves: pull-to-refresh handed on to androidx SwipeRefreshLayout, which draws its own spinner.
 */
package com.shizhefei.view.coolrefreshview.header;

import android.content.Context;
import android.view.View;

/** The material-style header; SwipeRefreshLayout's spinner takes its place. */
public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }
}
