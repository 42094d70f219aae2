/*
 * Home screen with a search bar, a grid of recommended links and an embedded history section.
 * onPrepareData wires the search views, builds the grid, shows HomeRecordFragment as a child, and
 * then asks the presenter for recommendations. The presenter answers through
 * returnRecommendUrlData, or through onError, and each of these shows or hides the recommendation
 * block. The grid's last cell is a local "more" entry that opens AllServicesActivity, and every
 * other cell opens its URL in the browser.
 */
package dlan.tools.project.ui.index_home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseFragment;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.databinding.FragmentHomeBinding;
import dlan.tools.project.entity.ConfigIndexRecommendUrl;
import dlan.tools.project.ui.SearchActivity;
import dlan.tools.project.ui.adapter.RecommendedAdapter;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;
import dlan.tools.project.ui.brwoser.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, RecommendPresenterImpl> implements RecommendContract.RecommendView {

    private RecommendedAdapter adapter;

    private void initSearchListeners() {
        // The image beside the search field opens the device-binding screen; only the text opens
        // search.
        ViewUtils.setOnClick(binding.searchImage, this::onAddDeviceClick);
        ViewUtils.setOnClick(binding.searchText, this::onSearchTextClick);
    }

    private void initRecommendList() {
        binding.recycle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new RecommendedAdapter();
        binding.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onRecommendItemClick);
        // The history fragment is placed into the R.id.frament container through the child
        // fragment manager.
        showChildFragment(HomeRecordFragment.class);
    }

    private void onAddDeviceClick(View view) {
        startActivityByClass(BindDeviceActivity.class);
    }

    private void onSearchTextClick(View view) {
        SearchActivity.invoke(getContext());
    }

    private void onRecommendItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // The last cell is the local "more" entry added by returnRecommendUrlData, so it is
        // detected by position: with 8 cells, position 7 opens the full list and positions 0 to 6
        // open their URLs.
        if (position == adapter.getData().size() - 1) {
            startActivityByClass(AllServicesActivity.class);
        } else {
            BrowserActivity.invoke(getActivity(), adapter.getData().get(position).getUrl());
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // A failed load hides the whole recommendation block, so no empty grid is left on screen.
        binding.recommendLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareData() {
        super.onPrepareData();
        ViewUtils.setupView(binding.searchImage);
        initSearchListeners();
        initRecommendList();
        presenter.loadRecommendUrls();
    }

    @Override
    public void returnRecommendUrlData(List<ConfigIndexRecommendUrl> urls) {

        // local entry appended as the last item, opens the full list
        ConfigIndexRecommendUrl more = new ConfigIndexRecommendUrl();
        more.setIslocal(true);
        List<ConfigIndexRecommendUrl> localList = new ArrayList<>();
        if (urls != null && !urls.isEmpty()) {

            binding.recommendLayout.setVisibility(View.VISIBLE);

            // More than seven links are cut to the first seven plus "more", giving two full rows
            // of four. For example, 10 links become items 0 to 6 plus "more", which is 8 cells.
            if (urls.size() > 7) {
                for (int i = 0; i < 7; i++) {
                    localList.add(urls.get(i));
                }
                localList.add(more);
                adapter.setList(localList);
            } else {
                // With seven or fewer links, "more" is appended to the presenter's list itself, so
                // that list must accept additions. For example, 3 links become 4 cells.
                urls.add(more);
                adapter.setList(urls);
            }

        } else {
            // A null or empty result hides the block, and the "more" entry is not shown either.
            binding.recommendLayout.setVisibility(View.GONE);
        }


    }

    public Fragment showChildFragment(Class<? extends Fragment> fragmentClass) {
        // The container id and the child fragment manager keep the record fragment scoped to this
        // fragment.
        return (BaseFragment) ChannelUtils.showFragment(getChildFragmentManager(), R.id.frament, fragmentClass);
    }

}
