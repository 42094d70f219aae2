/*
 * A custom load-more footer for the list adapter. getRootView inflates its own layout, and each
 * state getter returns the child view with the matching id from that layout. The adapter base
 * class decides which state view to show. All four getters read from the same inflated row, so the
 * layout must contain all four ids.
 */
package dlan.tools.project.ui.brwoser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dlan.tools.project.R;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义加载更多VIew（加载更多会出现的界面）
 */
public class SnifferLoadMoreView extends BaseLoadMoreView {
    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);

    }

    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        // Inflated against the parent but not attached (false), because the adapter attaches the
        // footer itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_load_more_sniffer_pro, parent, false);
    }
}
