/*
 * Renders membership plans with one highlighted choice. The activity sets selectedPosition on a
 * click and then refreshes. convert paints the matching row with white text on a blue background
 * and every other row with dark and orange text on a gray one. getSelectedEntity returns that
 * row's plan for the purchase request.
 */
package dlan.tools.project.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dlan.tools.project.R;
import dlan.tools.project.entity.RewardEntity;

public class BecomeMemberAdapter extends BaseQuickAdapter<RewardEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first plan is preselected before any click.
     */
    private int selectedPosition = 0;

    public BecomeMemberAdapter() {
        super(R.layout.become_member_item_layout);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RewardEntity item) {
        holder.setText(R.id.titleName, item.getTitle())
                .setText(R.id.preferentialPrice, item.getMoney());
        TextView originalPrice = holder.getView(R.id.originalPrice);
        // setFlags replaces every paint flag, so this both strikes through the original price and
        // keeps anti-aliasing. It runs on every bind because rows are recycled.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setText(String.format(getContext().getString(R.string.yuan), item.getCast()));
        // The tag appears only on the first row, whichever row is selected.
        holder.setVisible(R.id.tagText, holder.getPosition() == 0);
        if (holder.getPosition() == selectedPosition) {
            // 如果是选中状态
            holder.setTextColorRes(R.id.titleName, R.color.white)
                    .setTextColorRes(R.id.preferentialPrice, R.color.white)
                    .setTextColorRes(R.id.company, R.color.white);
            holder.setBackgroundResource(R.id.rootLayout, R.drawable.bg_blue_rectangle_corner_r12);

        } else {
            holder.setTextColorRes(R.id.titleName, R.color.color_000000)
                    .setTextColorRes(R.id.preferentialPrice, R.color.color_F36031)
                    .setTextColorRes(R.id.company, R.color.color_F36031);
            holder.setBackgroundResource(R.id.rootLayout, R.drawable.bg_gra_rectangle_corner_r12);
        }
    }

    public RewardEntity getSelectedEntity() {
        // Indexes the loaded data directly, so the list must hold at least selectedPosition + 1
        // entries. Calling this before the plans arrive throws.
        return getData().get(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        // Does not redraw anything, so the caller must call notifyDataSetChanged for the highlight
        // to move.
        selectedPosition = position;
    }
}
