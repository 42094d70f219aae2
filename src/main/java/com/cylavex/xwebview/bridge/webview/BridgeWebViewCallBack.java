/*
 * Callback contract between a DWebView and its host. BaseWebViewFragment implements every method
 * as a no-op, except shouldOverrideUrlLoading, which returns false.
 */
package com.cylavex.xwebview.bridge.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 网页加载过程的回调：页面开始、结束、出错、标题与图标，以及页面请求的每个资源
 */
public interface BridgeWebViewCallBack {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, String description);

    void onReceivedTitle(WebView view, String title);

    void onReceivedIcon(WebView view, Bitmap icon);

    /**
     * Receives one resource URL with the page it belongs to, plus two positions that match the
     * fields of SnifferVideoInfoBeen.
     */
    void onResourcesUrl(String pageUrl, String resourceUrl, int webViewListPostion, int vipApiListPostion);

    boolean shouldOverrideUrlLoading(WebView view, String url);
}
