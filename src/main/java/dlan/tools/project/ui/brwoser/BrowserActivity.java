/*
 * Hosts the browser pages in a ViewPager and routes the toolbar and bottom bar to whichever page
 * is selected. invoke packs the URL and two settings objects into the Intent, and onCreate builds
 * a single BrowserFragment from them. The page listener keeps currentTab in step with the pager,
 * so currentPage, and every action built on it, works on the visible page. Back navigation walks
 * the page's web history before closing.
 */
package dlan.tools.project.ui.brwoser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cylavex.xwebview.util.webutil.XWebSetting;
import com.lxj.xpopup.XPopup;

import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.databinding.ActivityBrowserBinding;
import dlan.tools.project.entity.MyWebSetting;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.adapter.BaseViewPagerAdapter;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览器：网页标签、前进后退、收藏、检测到的视频（角标与选择投屏的弹窗）、切换 UA 的菜单
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding, BasePresenter> {
    /**
     * Keys shared by invoke and onCreate. onCreate reads the bottom-bar setting without a null
     * check, so the activity must be started through invoke.
     */
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_X_SETTING = "EXTRA_X_SETTING";
    private static final String EXTRA_MY_SETTING = "EXTRA_MY_SETTING";

    /**
     * Pages in tab order; currentPage returns fragmentList.get(currentTab).
     */
    public List<BrowserFragment> fragmentList = new ArrayList<>();
    /**
     * Starts at 0 and changes only in onPageSelected.
     */
    public int currentTab;

    public static void invoke(Context context, String url) {
        invoke(context, url, new XWebSetting(), new MyWebSetting());
    }

    public static void invoke(Context context, String url, XWebSetting xWebSetting, MyWebSetting myWebSetting) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_X_SETTING, xWebSetting);
        intent.putExtra(EXTRA_MY_SETTING, myWebSetting);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyWebSetting myWebSetting = getIntent().getParcelableExtra(EXTRA_MY_SETTING);
        binding.bottomArea.setVisibility(myWebSetting.isShowBottom() ? View.VISIBLE : View.GONE);
        // Only one page is added, so titles has a single entry, "网页1".
        fragmentList.add(BrowserFragment.newInstance(getIntent().getStringExtra(EXTRA_URL), 0,
                getIntent().getParcelableExtra(EXTRA_X_SETTING), myWebSetting));
        String[] titles = new String[fragmentList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = "网页" + (i + 1);
        }
        // The pager gets a copy of fragmentList, so pages added to the field later are not shown.
        binding.viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(fragmentList)));
        binding.tablayout.setViewPager(binding.viewPager, titles);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Set before the refresh calls because currentPage reads it.
                currentTab = position;
                currentPage().updateNavigationButtons();
                currentPage().updateCollectionIcon();
            }
        });
        ViewUtils.setOnClick(binding.backImage, v -> finish());
        ViewUtils.setOnClick(binding.refresh, v -> currentPage().getWebView().reload());
        ViewUtils.setOnClick(binding.bindDevice, v -> BindDeviceActivity.invoke(this));
        ViewUtils.setOnClick(binding.bottomLeft, v -> {
            // Guarded so that a tap at the start or end of the history does nothing.
            if (currentPage().getWebView().canGoBack()) {
                currentPage().getWebView().goBack();
            }
        });
        ViewUtils.setOnClick(binding.bottomRight, v -> {
            if (currentPage().getWebView().canGoForward()) {
                currentPage().getWebView().goForward();
            }
        });
        ViewUtils.setOnClick(binding.bottomCollection, v -> toggleCollection());
        ViewUtils.setOnClick(binding.bottomDlan, v -> showDetectedVideos());
        ViewUtils.setOnClick(binding.bottomMore, v -> showMoreMenu());
    }

    private BrowserFragment currentPage() {
        return fragmentList.get(currentTab);
    }

    /**
     * 收藏或取消收藏当前网页
     */
    private void toggleCollection() {
        BrowserFragment page = currentPage();
        // A null historyEntity means the page is not collected, so a new record is saved from its
        // title, current URL, Base64 icon and current time. Otherwise the existing record only
        // gets its collection flag cleared before saving.
        if (page.historyEntity == null) {
            HistoryDbUtil.saveWithEvents(new HistoryEntityDB(page.pageTitle, page.getWebView().getUrl(), true,
                    StringUtils.bitmapToBase64(page.icon), DateUtil.now(), false));
            ToastUtils.show("收藏成功");
        } else {
            page.historyEntity.setCollection(false);
            HistoryDbUtil.saveWithEvents(page.historyEntity);
            ToastUtils.show("已取消收藏");
        }
        page.updateCollectionIcon();
    }

    /**
     * 检测到的视频列表，选择后投屏；清空按钮清掉已检测到的视频
     */
    private void showDetectedVideos() {
        BrowserFragment page = currentPage();
        // With nothing sniffed, only a toast is shown and no dialog opens.
        if (page.videoList.isEmpty()) {
            ToastUtils.show("当前网页还没有检测到视频");
            return;
        }
        new XPopup.Builder(this).asCustom(new DlanChoiceUrlDialog(this, page.videoList, page.getWebView().getUrl(), page.icon, dialog -> {
            // Runs from the dialog's clear action: it empties the page's sniffed videos, then
            // dismisses the dialog.
            page.clearSniffedVideos();
            dialog.dismiss();
        })).show();
    }

    /**
     * 更多菜单：选择网页的 UA，选中后以新 UA 重新加载
     */
    private void showMoreMenu() {
        BrowserFragment page = currentPage();
        BrowserUADialog dialog = new BrowserUADialog(this, page.getWebView().getSettings().getUserAgentString(), page.historyEntity != null);
        // The chosen UA is written to the page's settings object, its WebView and the shared cast
        // media info. The page then reloads so the new UA is used for the request.
        dialog.setiBtnListener(userAgent -> {
            page.myWebSetting.setUserAgent(userAgent);
            page.getWebView().getSettings().setUserAgentString(userAgent);
            CastManager.getInstance().getMediaInfo().setUserAgent(userAgent);
            page.getWebView().reload();
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when the current page has no web history left.
        if (currentPage().getWebView().canGoBack()) {
            currentPage().getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
