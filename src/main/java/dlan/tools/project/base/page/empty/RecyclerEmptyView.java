/*
 * Placeholder for an empty list. It inflates its layout into this FrameLayout, shows the given
 * text, and makes the whole view trigger the retry listener.
 */
package dlan.tools.project.base.page.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import dlan.tools.project.databinding.RecyclerEmptyBinding;

/**
 * 列表无内容时显示的视图，点击重试
 */
public class RecyclerEmptyView extends FrameLayout {

    public RecyclerEmptyView(Context context, String text, View.OnClickListener retry) {
        super(context);
        RecyclerEmptyBinding.inflate(LayoutInflater.from(context), this, true).tvText.setText(text);
        setOnClickListener(retry);
    }
}
