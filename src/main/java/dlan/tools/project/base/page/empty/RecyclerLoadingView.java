/*
 * Placeholder shown while a list loads. It inflates into this FrameLayout, shows the given text,
 * and makes the whole view clickable through the retry listener.
 */
package dlan.tools.project.base.page.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import dlan.tools.project.databinding.RecyclerLoadingBinding;

/**
 * 列表加载中时显示的视图，点击重试
 */
public class RecyclerLoadingView extends FrameLayout {

    public RecyclerLoadingView(Context context, String text, View.OnClickListener retry) {
        super(context);
        RecyclerLoadingBinding.inflate(LayoutInflater.from(context), this, true).tvText.setText(text);
        setOnClickListener(retry);
    }
}
