/*
 * Gives a BaseFragment the same paged, pull-to-refresh list handling as the activity variant. A
 * PageHelper created in onCreate relays refresh and load-more requests to the subclass's abstract
 * loaders. initRecycler wires the subclass's views and adapter into it, and the show methods pass
 * loaded pages or errors back. The helper is released in onDestroy, after which data and error
 * calls return without effect.
 */
package dlan.tools.project.base.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dlan.tools.project.base.mvp.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;

import dlan.tools.project.base.mvp.BaseFragment;

import java.util.List;

/**
 * 列表页面
 */
public abstract class BasePageFragment<V extends ViewBinding, P extends BasePresenter, T> extends BaseFragment<V, P> {

    public PageHelper<T> helper;

    public abstract RecyclerView getRecyclerView();

    public abstract BaseQuickAdapter createAdapter();

    public abstract CoolRefreshView getRefreshView();

    /**
     * 列表的初始页数
     */
    public int getStartPage() {
        return 1;
    }

    /**
     * 当加载数据为空的时候的UI显示
     */
    public boolean isLoadEndEnabled() {
        return false;
    }

    public abstract void onLoadMore();

    public abstract void onRefresh();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper keeps the fragment's context from onCreate to build its state views and
        // refresh header. It is assigned before super.onCreate so the superclass's onCreate
        // already sees it.
        helper = new PageHelper<>(getContext(), new PageListener() {
            @Override
            public void onRefresh() {
                BasePageFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BasePageFragment.this.onLoadMore();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.release();
        }
    }

    /**
     * The fields are set before helper.initRecycler because that call reads them; if the adapter
     * or RecyclerView is left null, it logs and returns.
     */
    public void initRecycler(RecyclerView.LayoutManager layoutManager) {
        if (helper == null) {
            return;
        }
        //设置startPage
        helper.startPage = getStartPage();
        //设置LoadEnd是否显示
        helper.loadEndEnabled = isLoadEndEnabled();
        //设置RecyclerView
        helper.recyclerView = getRecyclerView();
        //设置刷新View
        helper.refreshView = getRefreshView();
        //绑定adapter
        helper.adapter = createAdapter();
        //开始初始化
        helper.initRecycler(layoutManager);
    }

    public void showData(List<T> data) {
        if (helper != null) {
            helper.setData(data);
        }
    }

    /**
     * totalPage lets the helper end load-more once its current page exceeds it; showData passes -1
     * instead to skip that check.
     */
    public void showPageData(List<T> data, int totalPage) {
        if (helper != null) {
            helper.setPageData(data, totalPage);
        }
    }

    public void showError() {
        if (helper != null) {
            helper.showError();
        }
    }

    public void showErrorMessage(String msg) {
        if (helper != null) {
            helper.showErrorMessage(msg);
        }
    }

}
