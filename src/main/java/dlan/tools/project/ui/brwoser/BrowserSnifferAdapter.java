/*
 * Binds each sniffed video to one row of the choice list, naming it by its position and showing
 * its size and format.
 */
package dlan.tools.project.ui.brwoser;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylavex.xwebview.been.SnifferVideoInfoBeen;

import dlan.tools.project.R;

import java.util.List;

public class BrowserSnifferAdapter extends BaseQuickAdapter<SnifferVideoInfoBeen, BaseViewHolder> {
    public BrowserSnifferAdapter(@Nullable List<SnifferVideoInfoBeen> videoList) {
        super(R.layout.item_detail_sniffer_choice_item, videoList);
    }

    @Override
    public void convert(BaseViewHolder helper, SnifferVideoInfoBeen item) {
        // Names come from the 1-based row position, not from the video, so the first row reads
        // 视频1.
        helper.setText(R.id.videoName, "视频" + (helper.getLayoutPosition() + 1))
                .setText(R.id.size, item.getVideoSize())
                .setText(R.id.type, item.getVideoFormat());
    }
}
