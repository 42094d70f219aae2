/*
 * Turns an AppBarActivity into a paged, pull-to-refresh list screen by owning a PageHelper and
 * forwarding calls to it. Subclasses supply the views, the adapter and the onRefresh/onLoadMore
 * loaders. The helper calls those loaders through a PageListener, and results come back through
 * showData, showPageData or the error methods. initRecycler must run before results arrive, and
 * once onDestroy has released the helper those methods do nothing.
 */
package dlan.tools.project.base.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dlan.tools.project.base.mvp.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shizhefei.view.coolrefreshview.CoolRefreshView;

import dlan.tools.project.base.mvp.AppBarActivity;

import java.util.List;

/**
 * 带有刷新的
 * 封装好item动画与空数据显示
 */
public abstract class BasePageActivity<V extends ViewBinding, P extends BasePresenter, T> extends AppBarActivity<V, P> {

    public PageHelper<T> helper;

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

    /**
     * 请求出错时显示错误视图
     */
    @Override
    public void onError(int code, String msg) {
        // Only the message is forwarded and the code is dropped; a blank message gets the helper's
        // default error text.
        showErrorMessage(msg);
    }

    public abstract void onRefresh();

    /**
     * 创建adapter实例
     */
    public abstract BaseQuickAdapter createAdapter();

    /**
     * 列表的初始页数
     */
    public int getStartPage() {
        return 1;
    }

    public abstract RecyclerView getRecyclerView();

    public abstract CoolRefreshView getRefreshView();

    /**
     * 当加载数据为空的时候的UI显示
     */
    public boolean isLoadEndEnabled() {
        return false;
    }

    public abstract void onLoadMore();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so code that the superclass's onCreate triggers, such as a
        // subclass calling initRecycler, already finds a helper.
        helper = new PageHelper<>(this, new PageListener() {
            @Override
            public void onRefresh() {
                BasePageActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BasePageActivity.this.onLoadMore();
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
     * Copies each hook's result into the helper first, because helper.initRecycler reads
     * startPage, recyclerView, adapter and refreshView when it runs.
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

}
