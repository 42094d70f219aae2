/*
 * Runs one browser tab inside BrowserActivity: it reads its URL, tab index and settings from the
 * fragment arguments, loads the page in a DWebView, and keeps the activity's back, forward,
 * collection and video-count widgets in step with the page. Page callbacks refresh currentUrl,
 * pageTitle and icon, write a history row, and pass resource URLs to this tab's sniffer, whose
 * hits go into videoList. On the cloud-drive pages it also runs a token login: it reads the access
 * token from the OAuth redirect, stores it, and later builds a streaming request whose result is
 * added as a sniffed m3u8 video. onCreate must run before initView, because initWebView reads the
 * activity field that onCreate sets.
 */
package dlan.tools.project.ui.brwoser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.cylavex.xwebview.BaseWebViewFragment;
import com.cylavex.xwebview.base.dwebview.DWebView;
import com.cylavex.xwebview.been.SnifferVideoInfoBeen;
import com.cylavex.xwebview.sniffer.DetectedVideoUtil;
import com.cylavex.xwebview.util.webutil.ShouldOverrideUrlUtil;
import com.cylavex.xwebview.util.webutil.XWebSetting;

import app.prefs.UserSpHelper;

import dlan.tools.project.R;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.MyWebSetting;
import dlan.tools.project.entity.VideoInfoEntity;
import dlan.tools.project.entity.db.HistoryEntityDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowserFragment extends BaseWebViewFragment {

    private static final String TAG = "BrowserFragment";
    /**
     * Sniffer for this tab. It is set in onCreate and nulled in onDestroy, so every user checks it
     * for null first.
     */
    public DetectedVideoUtil detectedVideoUtil;

    /**
     * 初始加载的网址
     */
    private String initialUrl;
    public DWebView dWebView;
    public FrameLayout videoContainer;

    /**
     * pageTitle, icon and currentUrl are refreshed by the title and icon callbacks and read by
     * addHistory.
     */
    public String pageTitle;

    public Bitmap icon;

    /**
     * Never null after initExtra, which falls back to a default instance when the argument is
     * absent.
     */
    public MyWebSetting myWebSetting;

    /**
     * 当前标签位置
     */
    private int tabIndex;
    public String currentUrl;
    private BrowserActivity activity;

    /**
     * 当前网址对应的收藏记录
     */
    public HistoryEntityDB historyEntity;

    /**
     * 保存拦截的所有视频列表
     */
    public List<SnifferVideoInfoBeen> videoList = new ArrayList<>();
    /**
     * 请求失败时剩余的重试次数
     */
    private int retryCount = 3;
    /**
     * Last path segment of the cloud-drive page URL, set by fetchStreamingUrl and used as the
     * sniffed video's name.
     */
    public String fileName;
    /**
     * The WebView's default agent, captured in initWebView before any custom agent replaces it.
     */
    public String userAgent;


    public BrowserFragment() {
    }

    /**
     * The keys written here must match the ones initExtra reads back, or that side gets null or
     * the default 0.
     */
    public static BrowserFragment newInstance(String url, int position, XWebSetting xWebSetting, MyWebSetting myWebSetting) {
        Bundle args = new Bundle();
        args.putString("EXTRA_WEB_URL", url);
        args.putInt("EXTRA_POSTION", position);
        args.putParcelable("EXTRA_WEB_X_SETTING", xWebSetting);
        args.putParcelable("EXTRA_WEB_MY_SETTING", myWebSetting);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    /**
     * Upserts a non-collected history row for currentUrl. An existing row gets the new title, icon
     * and time, and otherwise a new row is built; both paths save through saveWithEvents. Nothing
     * happens when history is off. Both the title and the icon callbacks call this, so one page
     * load can save the same row twice.
     */
    public void addHistory() {
        if (!myWebSetting.isAddHistory()) {
            return;
        }
        HistoryEntityDB historyEntityDB = HistoryDbUtil.findByUrl(currentUrl, false);
        if (historyEntityDB != null) {
            historyEntityDB.setWebTitle(pageTitle);
            historyEntityDB.setIconBitmapStr(StringUtils.bitmapToBase64(icon));
            historyEntityDB.setTime(DateUtil.now());
        } else {
            historyEntityDB = new HistoryEntityDB(pageTitle, currentUrl, false, StringUtils.bitmapToBase64(icon), DateUtil.now(), false);
        }
        HistoryDbUtil.saveWithEvents(historyEntityDB);
        LogUtils.info(TAG, "addHistory：" + historyEntityDB.toString());
    }

    /**
     * Needs the inflated layout, since it looks up both views here; initialUrl and currentUrl
     * start out equal.
     */
    private void initExtra() {
        dWebView = layout.findViewById(R.id.webView);
        videoContainer = layout.findViewById(R.id.videoContainer);
        Bundle bundle = getArguments();
        tabIndex = bundle.getInt("EXTRA_POSTION", 0);
        initialUrl = bundle.getString("EXTRA_WEB_URL");
        xWebSetting = bundle.getParcelable("EXTRA_WEB_X_SETTING");
        myWebSetting = bundle.getParcelable("EXTRA_WEB_MY_SETTING");
        if (myWebSetting == null) {
            myWebSetting = new MyWebSetting();
        }
        currentUrl = initialUrl;
    }

    @Override
    public void initView(Bundle bundle) {
        // initExtra must come first, because initWebView uses the views and settings it fills in.
        initExtra();
        initWebView(dWebView, videoContainer, xWebSetting);
        loadUrl(initialUrl);
        updateNavigationButtons();
        updateCollectionIcon();
    }

    @Override
    public void initWebView(DWebView dWebView, FrameLayout videoContainer, XWebSetting xWebSetting) {
        super.initWebView(dWebView, videoContainer, xWebSetting);
        // The default agent is saved before the override so it stays available afterwards.
        userAgent = dWebView.getSettings().getUserAgentString();
        if (!StringUtils.isBlank(myWebSetting.getUserAgent())) {
            dWebView.getSettings().setUserAgentString(myWebSetting.getUserAgent());
        }
        // The cast manager's media info gets the agent now in effect, whether custom or default.
        CastManager.getInstance().getMediaInfo().setUserAgent(dWebView.getSettings().getUserAgentString());
        // With a single tab the header shows the start URL until onReceivedTitle replaces it with
        // the page title.
        if (activity.fragmentList.size() == 1) {
            activity.binding.headTitle.setText(initialUrl);
        }
    }

    /**
     * 页面返回与前进按钮状态更新
     */
    public void updateNavigationButtons() {
        // Every widget lives on the activity binding, so nothing is updated before the WebView,
        // activity and binding all exist.
        if (webView != null && activity != null && activity.binding != null) {
            if (webView.canGoBack()) {
                activity.binding.ivLeft.setImageResource(R.mipmap.ic_browser_left);
            } else {
                activity.binding.ivLeft.setImageResource(R.mipmap.ic_browser_left_un);
            }
            if (webView.canGoForward()) {
                activity.binding.ivRight.setImageResource(R.mipmap.ic_browser_right);
            } else {
                activity.binding.ivRight.setImageResource(R.mipmap.ic_browser_right_un);
            }
            // The badge shows the size of videoList: three sniffed videos show "3" with the active
            // cast icon, and an empty list hides it.
            if (videoList != null && videoList.size() != 0) {
                activity.binding.tvDlanNum.setVisibility(View.VISIBLE);
                activity.binding.tvDlanNum.setText(String.valueOf(videoList.size()));
                activity.binding.ivDlan.setImageResource(R.mipmap.ic_browser_dlan);
            } else {
                activity.binding.tvDlanNum.setVisibility(View.GONE);
                activity.binding.ivDlan.setImageResource(R.mipmap.ic_browser_dlan_un);
            }
        }
    }

    /**
     * 检查当前网址是否已收藏，并修改收藏图标
     */
    public void updateCollectionIcon() {
        if (webView != null && activity != null && activity.binding != null) {
            // The lookup uses the WebView's live URL rather than currentUrl, and it keeps the
            // match in historyEntity so onReceivedIcon can update it.
            historyEntity = HistoryDbUtil.findCollectedByUrl(webView.getUrl());
            if (historyEntity == null) {
                activity.binding.ivCollection.setImageResource(R.mipmap.ic_browser_uncollection);
            } else {
                activity.binding.ivCollection.setImageResource(R.mipmap.ic_browser_collection);
            }
        }
    }

    public void loadUrl(final String url) {
        // URLs on the portal host get a Referer header naming that host, and every other URL loads
        // without extra headers. The url must not be null, since contains is called on it.
        if (url.contains("cast-portal.example")) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "http://cast-portal.example");
            webView.loadUrl(url, extraHeaders);
        } else {
            webView.loadUrl(url);
        }

    }

    /**
     * 清空所有拦截到的视频
     */
    public void clearSniffedVideos() {
        // Pending sniffer requests are cancelled and the sniffer's own list is emptied before this
        // tab's list is cleared.
        if (detectedVideoUtil != null) {
            detectedVideoUtil.onDestoryHttpAllCancel();
            detectedVideoUtil.clearVideoBeenList();
        }
        // Only the visible tab resets the shared badge, as only it raises it in addSniffedVideo.
        videoList.clear();
        if (tabIndex == activity.currentTab) {
            activity.binding.tvDlanNum.setVisibility(View.GONE);
            activity.binding.ivDlan.setImageResource(R.mipmap.ic_browser_dlan_un);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the fragment only works inside BrowserActivity; nearly every
        // callback reads this field.
        activity = (BrowserActivity) getActivity();
        // getInstance builds a new sniffer, so each tab has its own, with this tab as its only
        // listener.
        detectedVideoUtil = DetectedVideoUtil.getInstance();
        detectedVideoUtil.setOnDetectedListener(new DetectedVideoUtil.OnDetectedListener() {
            @Override
            public void onSnifferSuccess(SnifferVideoInfoBeen videoInfoBeen) {
                // Each hit goes through addSniffedVideo, the same path the streaming request uses.
                addSniffedVideo(videoInfoBeen);
            }

            @Override
            public void onSnifferFinish() {
                LogUtils.info(TAG, "onSnifferFinish：");
            }

            @Override
            public void onTickDelegate(int remainingTime) {
                LogUtils.info(TAG, "onTickDelegate：" + remainingTime);
            }

        });
    }

    @Override
    public void onDestroy() {
        // The sniffer is emptied and then nulled, which makes onResourcesUrl and
        // clearSniffedVideos skip it from then on.
        if (detectedVideoUtil != null) {
            detectedVideoUtil.cancelDown();
            detectedVideoUtil.onDestoryHttpAllCancel();
            detectedVideoUtil.clearVideoBeenList();
            detectedVideoUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // Clearing the tag lets the next onReceivedTitle write the header again when several tabs
        // are open.
        activity.binding.headTitle.setTag(null);
        updateNavigationButtons();
        updateCollectionIcon();
        // With auto-finish on and only one tab, the activity closes as soon as the first page
        // finishes.
        if (activity.fragmentList.size() == 1 && myWebSetting.isAutoFinish()) {
            activity.finish();
        }
        LogUtils.debug("Browser", "url=" + url);
        // Sniffed videos are cleared on cloud-drive pages before the streaming request below adds
        // its own.
        if (url.contains("pan.baidu.com")) {
            clearSniffedVideos();
        }
        if (isOAuthResultUrl(url)) {
            // The token redirect carries its parameters in the fragment, so swapping # for ? lets
            // Uri read them as a query: a result ending in #access_token=abc&expires_in=10 yields
            // abc.
            String explodeUrl = url.replace("#", "?");
            Uri uri = Uri.parse(explodeUrl);
            String access_token = uri.getQueryParameter("access_token");
            // A redirect without a token returns here and skips the page checks below.
            if (StringUtils.isBlank(access_token)) {
                return;
            }
            LogUtils.debug("Browser", "access_token received");
            // fetchStreamingUrl later reads the token saved here.
            UserSpHelper.setAccessToken(access_token);
            loadUrl(String.format("https://pan.baidu.com/wap/home?access_token=%s", access_token));
        }
        // The welcome page or the bare site root sends the tab to the authorize page to get a
        // token.
        if (url.contains("https://pan.baidu.com/wap/welcome") || url.equals("https://pan.baidu.com/")) {
            String auth = "https://openapi.baidu.com/oauth/2.0/authorize?response_type=token&client_id=YOUR_BAIDU_CLIENT_ID&redirect_uri=oob&scope=basic,netdisk&display=mobile&state=xxx&login_type=sms";
            loadUrl(auth);
        }

        // A cloud-drive video page needs a saved token. Without one, the user is told to log in
        // again and is sent back to authorize.
        if (url.contains("https://pan.baidu.com/wap/home") && url.contains("video")) {

            if (StringUtils.isBlank(UserSpHelper.getAccessToken())) {
                ToastUtils.show("请重新登录百度网盘");
                String auth = "https://openapi.baidu.com/oauth/2.0/authorize?response_type=token&client_id=YOUR_BAIDU_CLIENT_ID&redirect_uri=oob&scope=basic,netdisk&display=mobile&state=xxx&login_type=sms";
                loadUrl(auth);
                return;
            }
            fetchStreamingUrl(url);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // URL and title are read from the WebView itself, so the history row matches the page now
        // shown.
        currentUrl = getWebView().getUrl();
        pageTitle = getWebView().getTitle();
        this.icon = icon;
        LogUtils.info(TAG, "onReceivedIcon：" + currentUrl);
        LogUtils.info(TAG, "onReceivedIcon：" + pageTitle);
        addHistory();
        // The icon is also copied into the collected entry, if the one found is for this URL.
        if (historyEntity != null && historyEntity.getWebUrl().equals(currentUrl)) {
            historyEntity.setIconBitmapStr(StringUtils.bitmapToBase64(icon));
            HistoryDbUtil.saveWithEvents(historyEntity);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Returns early when there is no WebView, because every read below needs it.
        if (getWebView() == null) {
            return;
        }
        currentUrl = getWebView().getUrl();
        pageTitle = getWebView().getTitle();
        LogUtils.info(TAG, "onReceivedTitle：" + currentUrl);
        LogUtils.info(TAG, "onReceivedTitle：" + pageTitle);
        addHistory();
        // With one tab the header always follows the page title. With several tabs, only the first
        // title after the tag is cleared is shown, and the tag then blocks later titles until a
        // new navigation or page finish clears it.
        if (activity.fragmentList.size() == 1) {
            //如果只有一个页面标签，那就显示网页title
            if (activity.binding != null) {
                activity.binding.headTitle.setText(pageTitle);
            }
        } else {
            if (activity.binding.headTitle.getTag() == null) {
                if (activity.binding != null) {
                    activity.binding.headTitle.setText(pageTitle);
                    activity.binding.headTitle.setTag(pageTitle);
                }

            }
        }
    }

    @Override
    public void onResourcesUrl(String pageUrl, String resourceUrl, int webViewListPostion, int vipApiListPostion) {
        super.onResourcesUrl(pageUrl, resourceUrl, webViewListPostion, vipApiListPostion);
        // Resource URLs are ignored once the sniffer is released, and also when there is no page
        // URL.
        if (detectedVideoUtil == null) {
            return;
        }
        if (!StringUtils.isBlank(pageUrl)) {
            detectedVideoUtil.detectedVideo(pageUrl, resourceUrl, webViewListPostion, vipApiListPostion);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each navigation attempt lets the next title update the header again.
        activity.binding.headTitle.setTag(null);
        // Returning true keeps the WebView from loading blank URLs and the two filtered download
        // pages.
        if (StringUtils.isBlank(url)) {
            return true;
        } else if (url.contains("https://boxer.baidu.com/scheme")
                || url.contains("qq.com/activity/downapp_activity")) {
            LogUtils.info(TAG, "shouldOverrideUrlLoading过滤百度下载页");
            return true;
        }
        // Returning false lets the WebView load http and https URLs itself, after the old page's
        // videos are cleared.
        if (ShouldOverrideUrlUtil.isHttp(url)) {
            //如果是http或https开头的，就清空所有拦截到的视频
            clearSniffedVideos();
            return false;
        }
        //根据设置决定是否过滤迅雷等的Scheme
        if (xWebSetting.isFilterScheme()) {
            ShouldOverrideUrlUtil.goThunderScheme(getActivity(), url);
        } else {
            ShouldOverrideUrlUtil.goScheme(getActivity(), url);
        }
        updateCollectionIcon();
        updateNavigationButtons();
        return true;
    }

    /**
     * 根据网盘页面地址拼接视频流链接，请求后将其加入拦截到的视频，失败时重试
     */
    private void fetchStreamingUrl(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "pan.baidu.com");
        StringBuffer streamUrl = new StringBuffer();
        streamUrl.append("https://pan.baidu.com/rest/2.0/xpan/file?method=streaming");
        streamUrl.append("&access_token=");
        streamUrl.append(UserSpHelper.getAccessToken());

        // The path is the last slash-separated segment of the page URL; a URL ending in
        // /video/a.mp4 gives a.mp4.
        fileName = url.split("/")[url.split("/").length - 1];
        streamUrl.append("&path=");
        streamUrl.append(fileName);
        streamUrl.append("&type=");
        streamUrl.append("M3U8_AUTO_480");
        LogUtils.debug("Browser", "streaming path=" + fileName);

        // The reply arrives asynchronously, so the log line after this call runs before onNext or
        // onError.
        SingletonApiService.getInstance().getPageWithFlag(streamUrl + "", headers, false)
                .subscribe(new CommonSubscriber<String>(null) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        LogUtils.debug("Browser", "DataManagerS=" + s);
                        try {
                            // When the reply parses, its ad token is URL-encoded and appended. If
                            // anything in the try throws, the catch still adds the video from the
                            // URL as it stands.
                            VideoInfoEntity videoInfoEntity = JsonUtils.fromJson(s, VideoInfoEntity.class);
                            streamUrl.append("&adToken=");
                            streamUrl.append(StringUtils.urlEncode(videoInfoEntity.getAdToken()));
                            BrowserFragment.this.addSniffedVideo(new SnifferVideoInfoBeen(streamUrl + "", "0", fileName, "m3u8", currentUrl));
                        } catch (Exception e) {
                            BrowserFragment.this.addSniffedVideo(new SnifferVideoInfoBeen(streamUrl + "", "0", fileName, "m3u8", currentUrl));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // retryCount belongs to the fragment and is never reset, so all streaming
                        // requests from this tab share three retries. Each retry rebuilds the URL
                        // from the stored token.
                        if (BrowserFragment.this.retryCount > 0) {
                            retryCount--;
                            BrowserFragment.this.fetchStreamingUrl(url);
                        } else {
                            return;
                        }
                        LogUtils.debug("Browser", "e=" + e.getMessage());
                    }
                });
        LogUtils.debug("Browser", "捕捉到百度云视频了");
    }

    /**
     * True only for https URLs on the OAuth host whose path starts with /oauth/2.0/; a URL with no
     * path gives false.
     */
    private static boolean isOAuthResultUrl(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "https".equalsIgnoreCase(uri.getScheme())
                && "openapi.baidu.com".equalsIgnoreCase(uri.getHost())
                && path != null && path.startsWith("/oauth/2.0/");
    }

    /**
     * Every hit is added to this tab's list, but the shared badge changes only when this tab is
     * the current one, so background tabs just grow their list.
     */
    private void addSniffedVideo(SnifferVideoInfoBeen videoInfoBeen) {
        LogUtils.info(TAG, "onSnifferSuccess：");
        videoList.add(videoInfoBeen);
        LogUtils.info(TAG, "已拦截" + videoList.size() + "个视频");
        if (tabIndex == activity.currentTab) {
            activity.binding.tvDlanNum.setVisibility(View.VISIBLE);
            activity.binding.tvDlanNum.setText(String.valueOf(videoList.size()));
            activity.binding.ivDlan.setImageResource(R.mipmap.ic_browser_dlan);
        }
    }
}
