/*
 * Placeholder for a failed list load. It inflates into this FrameLayout, shows the text, and makes
 * the whole view clickable for retry through the given listener.
 */
package dlan.tools.project.base.page.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dlan.tools.project.databinding.RecyclerErrorBinding;

/**
 * 列表加载出错时显示的视图，点击重试
 */
public class RecyclerErrorView extends FrameLayout {
    private final RecyclerErrorBinding binding;

    public RecyclerErrorView(Context context, String text, View.OnClickListener retry) {
        super(context);
        binding = RecyclerErrorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvText.setText(text);
        setOnClickListener(retry);
    }

    /**
     * Exposed so callers can change the message after construction, for example once the actual
     * error text is known.
     */
    public TextView getTvText() {
        return binding.tvText;
    }
}
