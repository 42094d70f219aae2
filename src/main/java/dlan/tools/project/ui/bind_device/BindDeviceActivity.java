/*
 * Shows a screen that searches the local network for cast receivers, lists them and connects to
 * the one the user taps. Searching starts in onCreate, stops in onPause and on a successful
 * connect, and can be restarted by tapping the status text or icon. Callbacks from the
 * DeviceManager listener are passed through App.getInstance().post and then update the list, the
 * status text and the loading dialog. When a video was passed in through the extras, a successful
 * connect casts it straight away. A close tap on the connected row disconnects everything and
 * closes this screen along with two related screens.
 */
package dlan.tools.project.ui.bind_device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import dlan.tools.project.base.mvp.ActivityStack;
import dlan.tools.project.base.mvp.BasePresenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.imuxuan.floatingview.FloatingView;
import com.cylavex.xwebview.been.SnifferVideoInfoBeen;

import dlan.tools.project.App;
import dlan.tools.project.R;
import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.manager.DeviceManager;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.databinding.ActivityBindDeviceBinding;
import dlan.tools.project.ui.ControlActivity;
import dlan.tools.project.ui.CourseActivity;
import dlan.tools.project.ui.ResultActivity;
import dlan.tools.project.widget.video.GSYPlayerActivity;

import listener.DeviceListener;

import java.util.List;

public class BindDeviceActivity extends AppBarActivity<ActivityBindDeviceBinding, BasePresenter> {
    private static final String TAG = "BindDeviceActivity";
    private BindDeviceAdapter adapter;
    /**
     * Comes from EXTRA_VIDEO_BEAN and stays null when the screen is opened through the invoke
     * overloads that carry no video.
     */
    private SnifferVideoInfoBeen videoBean;
    private String webTitle;
    private Bitmap webIcon;
    //来源类型
    public static final String COME_TYPE = "COME_TYPE";
    /**
     * Null unless the screen was opened with invoke(Context, String), and a non-null value hides
     * the current-phone section.
     */
    private String comeType;

    /**
     * 初始化视图
     */
    private void initViews() {
        //动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        binding.searchImae.startAnimation(animation);
        //旋转图标
        binding.searchText.setOnClickListener(v -> {
            // Browsing restarts only when the label holds the substring that onBrowseResult writes
            // after a stop, so a tap during an active search does nothing.
            if (binding.searchText.getText().toString().contains("\u505c\u6b62")) {
                binding.searchImae.startAnimation(animation);
                binding.searchText.setText("\u6b63\u5728\u4e3a\u4f60\u641c\u7d22\u53ef\u6295\u5c4f\u7684\u7535\u89c6(\u673a\u9876\u76d2)...");
                LelinkSourceSDK.getInstance().startBrowse();
            }
        });
        // Does the same as the text listener, so both the icon and the text can restart the
        // search.
        binding.searchImae.setOnClickListener(v -> {
            if (binding.searchText.getText().toString().contains("\u505c\u6b62")) {
                binding.searchImae.startAnimation(animation);
                binding.searchText.setText("\u6b63\u5728\u4e3a\u4f60\u641c\u7d22\u53ef\u6295\u5c4f\u7684\u7535\u89c6(\u673a\u9876\u76d2)...");
                LelinkSourceSDK.getInstance().startBrowse();
            }
        });
        //设备列表adapter
        adapter = new BindDeviceAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Returning false means the list never scrolls vertically on its own.
                return false;
            }
        };
        // The adapter registers only closeButton as a child click view, and that button is shown
        // only on the connected device's row, so this handler runs only when the user disconnects.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            //取消连接，断开
            DeviceManager.getInstance().disconnectAll();
            ToastUtils.show("\u65ad\u5f00\u6210\u529f");
            adapter.notifyDataSetChanged();
            ActivityStack.getInstance().finishActivity(ResultActivity.class);
            ActivityStack.getInstance().finishActivity(BindDeviceActivity.class);
            ActivityStack.getInstance().finishActivity(ControlActivity.class);
            FloatingView.get().remove();
        });
        //初始化添，局域网使用说明的view
        View view = LayoutInflater.from(this).inflate(R.layout.projection_tutorial_item_layout, null);
        adapter.addFooterView(view);
        //列表不显示当前播放
        if (comeType != null) {
            binding.currentLayout.setVisibility(View.GONE);
        } else {
            binding.deviceRecycleView.setLayoutManager(layoutManager);
            // Fills the current-phone row with the manufacturer name and AppInfo's device info,
            // separated by a space.
            binding.deviceID.setText(DeviceUtils.getManufacturer() + " " + AppInfo.getDeviceInfo());
            ViewUtils.setOnClick(binding.currentLayout, v -> {
                // Tapping the row does nothing unless a video was passed in, and otherwise plays
                // it locally with the user agent from CastManager's media info.
                if (videoBean == null) {
                    return;
                }
                GSYPlayerActivity.invoke(BindDeviceActivity.this, videoBean, webTitle, webIcon, CastManager.getInstance().getMediaInfo().getUserAgent());
            });
        }
        //点击连接设备
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            // Matches the tapped row against the last connected device by name, not by uid, so a
            // different device with the same name counts as already connected.
            if (DeviceManager.getInstance().getLastConnectInfo() != null && DeviceManager.getInstance().getLastConnectInfo().getName().equals(adapter.getData().get(position).getName())) {
                ToastUtils.show("\u5f53\u524d\u8bbe\u5907\u5df2\u94fe\u63a5");
            } else {
                // The loading dialog stays up until onConnect, onConnectError or onLoadingEnd
                // dismisses it.
                showLoadingDialog("\u6b63\u5728\u8fde\u63a5\u4e2d");
                LelinkSourceSDK.getInstance().connect(adapter.getData().get(position));
            }
        });
        binding.deviceRecycleView.setAdapter(adapter);
        //教程界面
        ViewUtils.setOnClick(view, v -> {
            CourseActivity.invoke(BindDeviceActivity.this);
        });
    }

    /**
     * Every interface callback does its UI work through App.getInstance().post, and onConnect also
     * waits 600 ms first.
     */
    private DeviceListener lelinkListener = new DeviceListener() {
        /**
         * 链接设备
         */
        private void onConnectSuccess(LelinkServiceInfo lelinkServiceInfo) {
            dismissLoadingDialog();
            //取消搜索
            LelinkSourceSDK.getInstance().stopBrowse();
            ToastUtils.show(lelinkServiceInfo.getName() + "\u8fde\u63a5\u6210\u529f");
            binding.historyTag.setText("\u5f53\u524d\u624b\u673a");
            adapter.notifyDataSetChanged();
            if (videoBean == null) {
                return;
            }
            // Without a video bean the method ends after refreshing the list; with one, the video
            // URL and page title go to CastManager.cast with the arguments 102 and false.
            CastManager.getInstance().cast(BindDeviceActivity.this, videoBean.getVideoUrl(), webTitle, 102, false);
        }

        private void onConnectFailed() {
            //连接失败
            if (adapter != null) {
                dismissLoadingDialog();
            }
        }

        /**
         * 显示
         */
        private void showToast(String tip) {
            ToastUtils.show(tip);
        }

        /**
         * 遮罩消失
         */
        private void dismissLoading() {
            dismissLoadingDialog();
        }

        private void onBrowseStart() {
        }

        /**
         * browse result
         */
        private void onBrowseResult(int arg, List<LelinkServiceInfo> list) {
            // An arg of 2 stops the spinning icon and writes the label that the tap handlers look
            // for when restarting.
            if (arg == 2) {
                LogUtils.log(TAG, "\u641c\u7d22\u505c\u6b62\u4e86");
                binding.searchImae.clearAnimation();
                binding.searchText.setText("\u641c\u7d22\u5df2\u505c\u6b62 \u70b9\u51fb\u7ee7\u7eed");
            }
            // The list is replaced only when the count differs and the screen is active, so 3
            // shown and 3 found keeps the old rows even if the devices differ.
            if (list.size() != adapter.getData().size()) {
                if (isActive()) {
                    adapter.setList(list);
                }
            }
        }

        @Override
        public void onInit() {
            App.getInstance().post(() -> onBrowseStart());
        }

        @Override
        public void onLoadingEnd() {
            App.getInstance().post(this::dismissLoading);
        }

        @Override
        public void onMessage(String tip) {
            App.getInstance().post(() -> showToast(tip));
        }

        @Override
        public void onConnectError(LelinkServiceInfo lelinkServiceInfo) {
            App.getInstance().post(this::onConnectFailed);
        }

        @Override
        public void onBrowse(int arg, List<LelinkServiceInfo> list) {
            App.getInstance().post(() -> onBrowseResult(arg, list));
        }

        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo) {
            // Runs onConnectSuccess 600 ms after the callback instead of right away.
            App.getInstance().postDelay(() -> onConnectSuccess(lelinkServiceInfo), 600);
        }
    };

    /**
     * 启动本页面
     */
    public static void invoke(Context context, SnifferVideoInfoBeen videoBean, String webTitle, Bitmap webIcon) {
        Intent intent = new Intent(context, BindDeviceActivity.class);
        intent.putExtra(EXTRA_VIDEO_BEAN, videoBean);
        intent.putExtra(EXTRA_WEB_TITLE, webTitle);
        intent.putExtra(EXTRA_WEB_ICON, webIcon);
        context.startActivity(intent);
    }

    public static final String EXTRA_VIDEO_BEAN = "EXTRA_VIDEO_BEAN";
    public static final String EXTRA_WEB_TITLE = "EXTRA_WEB_TITLE";
    public static final String EXTRA_WEB_ICON = "EXTRA_WEB_ICON";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.search_tv));
        Intent intent = getIntent();
        this.videoBean = intent.getParcelableExtra(EXTRA_VIDEO_BEAN);
        this.webTitle = intent.getStringExtra(EXTRA_WEB_TITLE);
        this.webIcon = intent.getParcelableExtra(EXTRA_WEB_ICON);
        //来源类型
        this.comeType = intent.getStringExtra(COME_TYPE);
        // Views must exist before the listener is added, because callbacks touch binding and
        // adapter.
        initViews();
        //添加监听
        DeviceManager.getInstance().addListener(lelinkListener);
        //开始搜索
        LelinkSourceSDK.getInstance().startBrowse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener so the manager stops calling into this destroyed screen.
        DeviceManager.getInstance().removeListener(lelinkListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops browsing whenever the screen leaves the foreground, and only a status tap starts
        // it again.
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * 启动本页面
     */
    public static void invoke(Context context, String type) {
        Intent intent = new Intent(context, BindDeviceActivity.class);
        intent.putExtra(COME_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 启动本页面
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, BindDeviceActivity.class);
        context.startActivity(intent);
    }

}
