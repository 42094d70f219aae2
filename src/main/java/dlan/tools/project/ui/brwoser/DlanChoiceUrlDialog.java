/*
 * A bottom sheet showing the sniffed video entries for a page in a four-column grid. The user
 * picks which entry to cast. The constructor only stores the list, page URL, thumbnail and
 * listener. onCreate builds the adapter, hands it and the recycler view to a PageHelper, and then
 * feeds in the list. Tapping an item casts right away when a previous device connection exists.
 * Otherwise it opens the device-binding screen with the item, the page URL and the thumbnail.
 */
package dlan.tools.project.ui.brwoser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.cylavex.xwebview.been.SnifferVideoInfoBeen;

import dlan.tools.project.R;
import dlan.tools.project.base.page.MyGridLayoutManager;
import dlan.tools.project.base.page.PageHelper;
import dlan.tools.project.base.page.PageListener;
import dlan.tools.project.common.GridSpacingItemDecoration;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.manager.DeviceManager;
import dlan.tools.project.databinding.DialogDlanChoiceUrlBinding;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;

import java.util.List;

/**
 * @Note 多个投屏地址提供弹窗选择
 */
public class DlanChoiceUrlDialog extends BottomPopupView implements PageListener, OnItemClickListener {

    /**
     * Bound to the inflated popup view in onCreate, so it is null until the sheet is created.
     */
    private DialogDlanChoiceUrlBinding binding;
    private BrowserSnifferAdapter adapter;
    private List<SnifferVideoInfoBeen> videoList;
    private UrlChoiceListener listener;
    private Bitmap thumbnail;
    private TextView titleView;
    private TextView backButton;
    private TextView cleanButton;
    private String pageUrl;

    public DlanChoiceUrlDialog(@NonNull Context context, List<SnifferVideoInfoBeen> dataList, String loadUrl, Bitmap bitmap, UrlChoiceListener listener) {
        super(context);
        videoList = dataList;
        pageUrl = loadUrl;
        this.listener = listener;
        this.thumbnail = bitmap;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dlan_choice_url;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 65% of the app height, e.g. 2000 gives 1300.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .65f);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogDlanChoiceUrlBinding.bind(getPopupImplView());
        adapter = new BrowserSnifferAdapter(null);
        PageHelper pageHelper = new PageHelper(getContext(), this);
        pageHelper.recyclerView = binding.recycle;
        backButton = findViewById(R.id.backImage);
        titleView = findViewById(R.id.title);
        cleanButton = findViewById(R.id.cleanButton);
        // The count appears only for a non-empty list. A null or empty list keeps the title from
        // the layout, and the empty view is shown instead.
        if (videoList != null && !videoList.isEmpty()) {
            titleView.setText(String.format("视频列表(%d)", videoList.size()));
        }
        ViewUtils.setOnClick(backButton, this::onBackClick);
        ViewUtils.setOnClick(cleanButton, this::onCleanClick);
        // The helper gets the recycler view and adapter through its fields before initRecycler and
        // setData are called.
        pageHelper.adapter = adapter;
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 4);
        // The first argument matches the four-column span given to the grid layout manager just
        // above, and the spacing is 20dp converted to pixels.
        pageHelper.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(20), true));
        pageHelper.initRecycler(gridLayoutManager);
        // Inflated with no parent, and shown by the adapter whenever it holds no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_sniffer_loading, null, false);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        pageHelper.setData(videoList);
    }

    /**
     * 关闭窗口
     */
    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * 交给监听器处理
     */
    private void onCleanClick(View view) {
        if (listener != null) {
            // Passes this dialog so the listener can act on it, for example by dismissing it.
            listener.onChoose(this);
        }
    }

    /**
     * The whole list is supplied in the constructor, so the helper's refresh and load-more
     * callbacks have nothing to fetch.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The adapter holds SnifferVideoInfoBeen items from videoList, so the cast matches the
        // list type.
        SnifferVideoInfoBeen item = (SnifferVideoInfoBeen) baseQuickAdapter.getItem(position);
        // With no previous connection, the item is handed to the binding screen, and the return
        // stops a cast to a device that does not exist.
        if (DeviceManager.getInstance().getLastConnectInfo() == null) {
            BindDeviceActivity.invoke(getContext(), item, pageUrl, thumbnail);
            return;
        }
        // The dialog stays open after casting, so the user can pick another entry.
        CastManager.getInstance().cast(getContext(), item.getVideoUrl(), pageUrl, 102, false);
    }

    public interface UrlChoiceListener {
        void onChoose(BottomPopupView dialog);
    }
}
