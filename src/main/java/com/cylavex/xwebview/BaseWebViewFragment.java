/*
 * Hosts a DWebView inside a fragment. onCreateView inflates getLayoutId() and calls initView, and
 * the web view becomes usable once initWebView has been given the view, a video container and
 * settings. initWebView enables JavaScript and DOM storage, registers this fragment as the view's
 * BridgeWebViewCallBack, and installs a WebChromeClient that forwards titles and icons to the
 * overridable hooks below. When a page asks for fullscreen video, that client moves the custom
 * view into videoContainer and hides the web view, then reverses this on hide. Every hook defaults
 * to a no-op, and the web view is destroyed with the fragment.
 */
package com.cylavex.xwebview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cylavex.xwebview.base.dwebview.DWebView;
import com.cylavex.xwebview.bridge.webview.BridgeWebViewCallBack;
import com.cylavex.xwebview.util.webutil.XWebSetting;

/**
 * 承载网页的 Fragment：加载 getLayoutId() 的布局后调用 initView；initWebView 设置网页并接收它的回调，
 * 网页视频全屏时放进 videoContainer
 */
public abstract class BaseWebViewFragment extends Fragment implements BridgeWebViewCallBack {
    public View layout;
    public DWebView webView;
    public XWebSetting xWebSetting;
    private FrameLayout videoContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public abstract int getLayoutId();

    public abstract void initView(Bundle bundle);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layout is assigned before initView runs, so initView can find its views through it;
        // attachToRoot false leaves adding the view to the fragment manager.
        layout = inflater.inflate(getLayoutId(), container, false);
        initView(savedInstanceState);
        return layout;
    }

    public DWebView getWebView() {
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(DWebView dWebView, FrameLayout videoContainer, XWebSetting xWebSetting) {
        this.webView = dWebView;
        this.videoContainer = videoContainer;
        this.xWebSetting = xWebSetting;
        // Page events reach this fragment's hooks only through this field, which DWebView's client
        // reads; until it is set here they have nowhere to go.
        dWebView.webViewCallBack = this;
        WebSettings settings = dWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets embedded audio and video start without a tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        dWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                BaseWebViewFragment.this.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                BaseWebViewFragment.this.onReceivedIcon(view, icon);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The view and its callback are kept so onHideCustomView can remove exactly this
                // view and tell the page that fullscreen has ended.
                customView = view;
                customViewCallback = callback;
                BaseWebViewFragment.this.videoContainer.addView(view);
                BaseWebViewFragment.this.videoContainer.setVisibility(View.VISIBLE);
                // The web view is hidden, not removed, so its page state survives while the video
                // fills videoContainer.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                // A hide with no prior show, or a second hide, only resets the two visibilities;
                // customViewCallback is always set together with customView, so it is non-null
                // inside this branch.
                if (customView != null) {
                    BaseWebViewFragment.this.videoContainer.removeView(customView);
                    customViewCallback.onCustomViewHidden();
                    // Only customView marks whether fullscreen is active; customViewCallback keeps
                    // its old value until the next show.
                    customView = null;
                }
                BaseWebViewFragment.this.videoContainer.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, String description) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
    }

    @Override
    public void onResourcesUrl(String pageUrl, String resourceUrl, int webViewListPostion, int vipApiListPostion) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    @Override
    public void onDestroy() {
        // webView stays null if initWebView was never called.
        if (webView != null) {
            // After destroy the view must not be used again; it runs before super.onDestroy
            // finishes the fragment's teardown.
            webView.destroy();
        }
        super.onDestroy();
    }
}
