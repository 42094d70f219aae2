/*
 * Binds history records to list rows that show a title, a URL, an icon and an action image on the
 * clean view. In collection mode the action image reflects whether the record is collected;
 * otherwise it shows a clear icon. Taps on the action image are reported as child clicks.
 */
package dlan.tools.project.ui.index_home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dlan.tools.project.R;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.db.HistoryEntityDB;

/**
 * 投屏历史展示类
 */
public class RecordAdapter extends BaseQuickAdapter<HistoryEntityDB, BaseViewHolder> {
    private boolean collectionMode;

    public RecordAdapter(boolean collectionMode) {
        super(R.layout.record_item_layout);
        this.collectionMode = collectionMode;
        // Registering the clean view sends its taps to the child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.clean);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryEntityDB item) {

        holder.setText(R.id.title, item.getWebTitle()).setText(R.id.hintContent, item.getWebUrl());

        //收藏列表
        if (collectionMode) {
            if (item.getCollection()) {
                holder.setImageResource(R.id.clean, R.mipmap.ic_browser_collection);
            } else {
                holder.setImageResource(R.id.clean, R.mipmap.ic_browser_uncollection);
            }
        }
        //投屏历史
        else {
            holder.setImageResource(R.id.clean, R.mipmap.ic_clean);
        }

        // The icon is stored as a Base64 string and decoded on every bind; a null or empty string
        // falls back to the default history icon.
        if (item.getIconBitmapStr() != null && !item.getIconBitmapStr().isEmpty()) {
            holder.setImageBitmap(R.id.image, StringUtils.base64ToBitmap(item.getIconBitmapStr()));
        } else {
            holder.setImageResource(R.id.image, R.mipmap.ic_history_nor);
        }

    }
}
