/*
 * Binds recommended entries to a name and an icon in a grid tile.
 */
package dlan.tools.project.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dlan.tools.project.R;
import dlan.tools.project.common.ImageLoader;
import dlan.tools.project.entity.ConfigIndexRecommendUrl;

// 推荐App适配器
public class RecommendedAdapter extends BaseQuickAdapter<ConfigIndexRecommendUrl, BaseViewHolder> {

    public RecommendedAdapter() {
        super(R.layout.all_service_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConfigIndexRecommendUrl item) {
        // A local entry becomes a fixed "more" tile with a bundled icon and ignores its title and
        // icon fields. Other entries show their title and load their icon through ImageLoader.
        if (item.isIslocal()) {
            holder.setText(R.id.name, "更多")
                    .setImageResource(R.id.image, R.mipmap.ic_menu);
        } else {
            holder.setText(R.id.name, item.getTitle());
           ImageLoader.load(getContext(), item.getIcon(), holder.getView(R.id.image));
        }
    }
}
