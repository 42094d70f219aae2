/*
 * Manages the state of a paged list shown through a BaseQuickAdapter. It wires the RecyclerView, a
 * pull-to-refresh header and the adapter's load-more module, then turns each loaded page or error
 * into the matching UI. Pulling the header or tapping a state view leads to refresh, which resets
 * currentPage to startPage and asks the PageListener for data; reaching the end of the list asks
 * it for more. Results come back through setPageData or showErrorMessage, which append or replace
 * items, end loading, or show the loading, empty or error view. initRecycler must run first, since
 * it checks the adapter and RecyclerView and creates those state views.
 */
package dlan.tools.project.base.page;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.SimpleOnPullListener;
import com.shizhefei.view.coolrefreshview.header.MaterialHeader;

import dlan.tools.project.base.page.empty.RecyclerEmptyView;
import dlan.tools.project.base.page.empty.RecyclerErrorView;
import dlan.tools.project.base.page.empty.RecyclerLoadingView;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;

import java.util.List;

public class PageHelper<T> {

    private static final String TAG = "PageHelper";
    public CoolRefreshView refreshView;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;

    public Context context;
    public PageListener listener;
    public RecyclerEmptyView emptyView;
    public RecyclerLoadingView loadingView;
    public RecyclerErrorView errorView;
    /**
     * Page number of the latest request; setPageData compares it with totalPage, and a failed
     * load-more lowers it by one.
     */
    public int currentPage = 1;
    public int startPage = 1;
    public boolean loadEndEnabled = false;

    public PageHelper(Context context, PageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With a refresh view, starting its spinner is enough because its pull listener calls refresh;
     * without one, refresh runs directly.
     */
    private void retry() {
        if (refreshView != null) {
            refreshView.setRefreshing(true);
        } else {
            refresh();
        }
    }

    private void initStateViews() {
        emptyView = new RecyclerEmptyView(context, "暂无内容~~", this::onEmptyRetry);
        loadingView = new RecyclerLoadingView(context, "正在加载...", this::onLoadingRetry);
        errorView = new RecyclerErrorView(context, "加载出错了", this::onErrorRetry);
    }

    private void onEmptyRetry(View view) {
        retry();
    }

    private void onLoadingRetry(View view) {
        retry();
    }

    private void onErrorRetry(View view) {
        retry();
    }

    private void loadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * 开始初始化
     */
    public void initRecycler(RecyclerView.LayoutManager layoutManager) {
        if (adapter == null) {
            LogUtils.e(TAG, "initRecycler：请先设置adapter");
            return;
        }
        if (recyclerView == null) {
            LogUtils.e(TAG, "initRecycler：请先设置recyclerView");
            return;
        }
        //初始化页数
        currentPage = startPage;
        //初始化stateViews
        initStateViews();
        //初始化recyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //adapter设置
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(false);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        //显示加载中UI
        adapter.setEmptyView(loadingView);

        // getLoadMoreModule throws when the adapter does not implement LoadMoreModule; the list
        // then works with refresh only.
        try {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setEnableLoadMore(true);
            //上拉加载时回调listener
            loadMoreModule.setOnLoadMoreListener(this::loadMore);
            loadMoreModule.setEnableLoadMoreIfNotFullPage(true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, getClass().getSimpleName() + "未启用上拉加载，如需使用请在Adapter implements LoadMoreModule");
        }
        //初始化refreshView
        if (refreshView != null) {
            refreshView.setPullHeader(new MaterialHeader(context), true);
            refreshView.addOnPullListener(new SimpleOnPullListener() {
                @Override
                public void onRefreshing(CoolRefreshView view) {
                    PageHelper.this.refresh();
                }
            });
        }
        //关闭item变更动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Drops the view, adapter and context references so they are not held after the owner is
     * destroyed; setPageData and showErrorMessage then return at their adapter check.
     */
    public void release() {
        context = null;
        adapter = null;
        recyclerView = null;
        refreshView = null;
    }

    public void setData(List<T> data) {
        //无分页情况
        setPageData(data, -1);
    }

    public void setPageData(List<T> data, int totalPage) {
        if (adapter == null) {
            return;
        }
        //结束刷新状态
        if (refreshView != null && refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        /*
         * 结束加载状态
         * 如果是列表空数据，显示EmptyView
         */
        BaseLoadMoreModule loadMoreModule = null;
        // This branch handles a page that arrives while load-more is in progress. An empty page,
        // or currentPage past totalPage (for example 4 with totalPage 3), ends load-more without
        // adding items. Otherwise the items are appended and loading is marked complete.
        try {
            loadMoreModule = adapter.getLoadMoreModule();
            if (loadMoreModule.isLoading()) {
                if (data == null || data.size() == 0) {
                    //没有更多数据
                    loadMoreModule.loadMoreEnd(loadEndEnabled);
                    return;
                }

                //如果有分页，说明到达结尾
                if (totalPage != -1 && currentPage > totalPage) {
                    loadMoreModule.loadMoreEnd(loadEndEnabled);
                    return;
                }
                //在这里直接增加数据
                adapter.addData(data);
                //结束加载更多
                loadMoreModule.loadMoreComplete();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //无上拉加载的情况
        if (data != null && data.size() != 0) {
            adapter.setList(data);
        } else {
            if (adapter.getData().isEmpty()) {
                //如果是列表空数据，显示EmptyView
                adapter.setNewInstance(null);
                adapter.setEmptyView(emptyView);
            } else {
                //数据已空
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreEnd(loadEndEnabled);
                }
            }
        }
    }

    public void showError() {
        showErrorMessage("");
    }

    public void showErrorMessage(String message) {
        if (adapter == null) {
            return;
        }
        //结束刷新状态
        if (refreshView != null && refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        /*
         * 加载更多失败
         * 页数-1
         */
        try {
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            // Only a failed load-more lowers currentPage, by one (3 becomes 2); a failed refresh
            // leaves it unchanged.
            if (loadMoreModule.isLoading()) {
                loadMoreModule.loadMoreFail();
                currentPage--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //列表为空时显示ErrorView
        if (adapter.getHeaderLayoutCount() + adapter.getFooterLayoutCount() == 0
                && adapter.getData().size() == 0) {
            if (!StringUtils.isBlank(message)) {
                errorView.getTvText().setText(message);
            } else {
                errorView.getTvText().setText("加载出错了");
            }
            adapter.setEmptyView(errorView);
            adapter.setNewInstance(null);
        } else {
            adapter.getEmptyLayout().removeAllViews();
        }
    }

    public void refresh() {
        //开始刷新数据
        currentPage = startPage;
        //显示刷新动画 (its listener calls refresh() again, and that call loads the first page)
        if (refreshView != null && !refreshView.isRefreshing()) {
            refreshView.setRefreshing(true);
            return;
        }
        //如果第一次加载数据为空，显示loading UI
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(loadingView);
        }
        //触发listener
        if (listener != null) {
            listener.onRefresh();
        }
    }

}
