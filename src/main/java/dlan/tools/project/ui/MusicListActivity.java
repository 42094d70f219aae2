/*
 * Lists songs on the device and casts the tapped one as audio through CastManager. onCreate shows
 * a loading state and fills the adapter from AlbumArtUtils.getSongs in the same call. It then
 * switches to an empty or a content view depending on whether any song came back.
 */
package dlan.tools.project.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dlan.tools.project.base.mvp.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dlan.tools.project.R;
import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.common.AlbumArtUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.utils.FileUtil;
import dlan.tools.project.databinding.ActivityMusicListBinding;
import dlan.tools.project.ui.adapter.MusicListAdapter;

public class MusicListActivity extends AppBarActivity<ActivityMusicListBinding, BasePresenter> {

    private MusicListAdapter adapter;

    /**
     * position is the tapped row index, used to read the same Song from the adapter data for both
     * path and name.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // 101: audio cast type
        CastManager.getInstance().cast(this, String.valueOf(FileUtil.getFileUri(this, adapter.getData().get(position).path)), adapter.getData().get(position).name, 101, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.music_list_string));
        binding.contentView.showLoading();
        adapter = new MusicListAdapter();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        // The list loads synchronously inside onCreate, so the loading state set above is replaced
        // before this method returns.
        adapter.setList(AlbumArtUtils.getSongs(this));
        if (adapter.getData().isEmpty()) {
            binding.contentView.showEmpty();
        } else {
            binding.contentView.showContent();
        }
        // Set after the list is filled; the handler reads rows from adapter.getData() at tap time,
        // so it uses whatever list the adapter holds then.
        adapter.setOnItemClickListener(this::onItemClick);

    }
}
