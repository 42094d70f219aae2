/*
 * Shows the full list of recommended links in a four-column grid and opens a tapped link in the
 * browser screen. onCreate sets up the list through the base page class, asks the presenter to
 * load, and attaches the click handler. The presenter's result comes back through
 * returnRecommendUrlData and is handed to showData. Refresh and load-more both repeat the same
 * full request.
 */
package dlan.tools.project.ui.index_home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;

import dlan.tools.project.base.page.BasePageActivity;
import dlan.tools.project.databinding.ActivityServicesBinding;
import dlan.tools.project.entity.ConfigIndexRecommendUrl;
import dlan.tools.project.ui.adapter.RecommendedAdapter;
import dlan.tools.project.ui.brwoser.BrowserActivity;

import java.util.List;

public class AllServicesActivity extends BasePageActivity<ActivityServicesBinding, RecommendPresenterImpl, ConfigIndexRecommendUrl> implements RecommendContract.RecommendView {


    private RecommendedAdapter adapter;

    /**
     * The position indexes the adapter's current data directly, so the tapped cell's URL is the
     * one opened.
     */
    private void onServiceClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BrowserActivity.invoke(this, adapter.getData().get(position).getUrl());
    }


    @Override
    public void onRefresh() {
        mPresenter.loadRecommendUrls();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("全部推荐");
        initRecycler(new GridLayoutManager(this, 4));
        mPresenter.loadRecommendUrls();
        // The adapter field is only assigned inside createAdapter, so this line depends on that
        // having run before it.
        adapter.setOnItemClickListener(this::onServiceClicked);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
    }

    @Override
    public void returnRecommendUrlData(List<ConfigIndexRecommendUrl> urls) {
        showData(urls);
    }

    /**
     * 创建对应的adapter
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        // Created once and then reused, so every caller and onServiceClicked read the same
        // instance.
        if (adapter == null) {
            adapter = new RecommendedAdapter();
        }
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycleView;
    }

    @Override
    public CoolRefreshView getRefreshView() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same request as refresh and passes no page or offset.
        mPresenter.loadRecommendUrls();
    }
}
