/*
 * Shows songs with their album art, name and a labeled duration.
 */
package dlan.tools.project.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import dlan.tools.project.R;
import dlan.tools.project.common.AlbumArtUtils;
import dlan.tools.project.entity.Song;

public class MusicListAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    public MusicListAdapter() {
        super(R.layout.music_list_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Song item) {
        ShapeableImageView imageView = holder.getView(R.id.image);
        // The art is loaded once per Song and cached on the item, so later binds of the same song
        // reuse the bitmap. The load runs on the thread that binds the row.
        if (item.getBitmap() == null) {
            item.setBitmap(AlbumArtUtils.getArtwork(getContext(), item.getId(), item.getAlbumId(), true, false));
        }
        imageView.setImageBitmap(item.getBitmap());
        holder.setText(R.id.titleName, item.getName())
                .setText(R.id.time, "时间：" + item.getDuration());
    }

}
