/*
 * WebView subclass whose two constructors both install a MyWebViewClient built from the context
 * and this view, and which exposes needClearHistory and webViewCallBack as public fields for that
 * client and for hosts.
 */
package com.cylavex.xwebview.base.dwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.cylavex.xwebview.bridge.webview.BridgeWebViewCallBack;

/**
 * 网页视图：由 MyWebViewClient 把加载事件交给 webViewCallBack
 */
public class DWebView extends WebView {
    /**
     * 为 true 时，下一次历史更新清空返回栈
     */
    public boolean needClearHistory;
    /**
     * Set by BaseWebViewFragment.initWebView; null until a host assigns it.
     */
    public BridgeWebViewCallBack webViewCallBack;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed in the constructor, so a later setWebViewClient call on this view would
        // replace it.
        setWebViewClient(new MyWebViewClient(context, this));
    }
}
