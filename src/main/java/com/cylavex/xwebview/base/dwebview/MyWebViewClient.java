/*
 * Bridges WebView events to the DWebView that owns this client, forwarding page start, page
 * finish, main-frame errors and http resource requests to its webViewCallBack when one is set.
 * Resource URLs are posted to the UI thread along with two list positions read from the DWebView's
 * view tags, so a listener can tie each resource to its page. Navigation first sends tel:, sms:,
 * mailto: and geo: links to an external activity, then lets the callback claim the URL. SSL errors
 * cancel the load.
 */
package com.cylavex.xwebview.base.dwebview;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylavex.xwebview.R;
import com.cylavex.xwebview.bridge.webview.BridgeWebViewCallBack;
import com.cylavex.xwebview.util.SnifferLogUtil;
import com.cylavex.xwebview.util.webutil.ShouldOverrideUrlUtil;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

public class MyWebViewClient extends WebViewClient {
    public Context mContext;
    public DWebView dWebView;
    /**
     * Read only in onPageFinished; while true, finish events are not forwarded to the callback.
     */
    private boolean mIsRedirect = false;
    private static final String TAG = "DWebView MyWebViewClient";
    public static final String SCHEME_SMS = "sms:";
    private Map<String, Boolean> loadedUrls = new HashMap<>();

    public MyWebViewClient(Context mContext, DWebView dWebView) {
        this.mContext = mContext;
        this.dWebView = dWebView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // needClearHistory is a one-shot flag on the DWebView: history is cleared at the first
        // visited-history update after it is set, then the flag is reset so later navigations keep
        // their history.
        if (dWebView.needClearHistory) {
            dWebView.needClearHistory = false;
            view.clearHistory();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SnifferLogUtil.e(TAG, "onPageFinished：" + url);
        if (!mIsRedirect) {
            if (this.dWebView.webViewCallBack != null) {
                this.dWebView.webViewCallBack.onPageFinished(view, url);
            }
        } else {
            return;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        SnifferLogUtil.e(TAG, "onPageStarted: " + url);
        if (this.dWebView.webViewCallBack != null) {
            this.dWebView.webViewCallBack.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        SnifferLogUtil.e(TAG, "onReceivedError 2");
        // From API 23 the request-based overload below reports main-frame errors, and its super
        // call can route here as well, so returning early keeps each error reported once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        if (this.dWebView.webViewCallBack != null) {
            this.dWebView.webViewCallBack.onReceivedError(view, description);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        SnifferLogUtil.e(TAG, "onReceivedSslError 1");
        // The load fails on any certificate error, and the callback is not told.
        sslErrorHandler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The String overload returns null at once on these APIs, so the resource reporting below
        // runs once per request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        String url = request.getUrl().toString();
        // Non-http URLs such as data: or file: return null, so they load normally and are not
        // reported.
        if (!ShouldOverrideUrlUtil.isHttp(url)) {
            return null;
        }
        // This method runs off the UI thread; posting moves the getTag and getUrl calls onto it.
        // If either tag is missing, both positions fall back to 0, e.g. a WebView with no list
        // tags reports (pageUrl, url, 0, 0).
        view.post(new Runnable() {
            @Override
            public void run() {
                if (dWebView.webViewCallBack != null) {
                    Object webviewListPostion = dWebView.getTag(R.id.webview_tag_mini_sniffer_webviewlist_postion);
                    Object vipApiListPostion = dWebView.getTag(R.id.webview_tag_mini_sniffer_vipapilist_postion);
                    if (webviewListPostion == null || vipApiListPostion == null) {
                        dWebView.webViewCallBack.onResourcesUrl(dWebView.getUrl(), url, 0, 0);
                    } else {
                        dWebView.webViewCallBack.onResourcesUrl(dWebView.getUrl(), url, (Integer) webviewListPostion, (Integer) vipApiListPostion);
                    }
                }
            }
        });
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        SnifferLogUtil.e(TAG, "shouldOverrideUrlLoading：" + url);
        // Link schemes are checked first, so the callback never sees tel:, sms:, mailto: or geo:
        // URLs.
        if (handleLinked(url)) {
            return true;
        }
        if (this.dWebView.webViewCallBack != null && this.dWebView.webViewCallBack.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        SnifferLogUtil.e(TAG, "onReceivedError 3");
        // Only main-frame failures reach the callback; failed images or scripts are logged only.
        if (request.isForMainFrame() && this.dWebView.webViewCallBack != null) {
            this.dWebView.webViewCallBack.onReceivedError(view, error.getDescription().toString());
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        // Before API 21, non-http URLs get this empty text/plain body in place of their real
        // content, unlike the newer overload, which returns null for them.
        WebResourceResponse response = new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
        if (!ShouldOverrideUrlUtil.isHttp(url)) {
            return response;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (dWebView.webViewCallBack != null) {
                    Object webviewListPostion = dWebView.getTag(R.id.webview_tag_mini_sniffer_webviewlist_postion);
                    Object vipApiListPostion = dWebView.getTag(R.id.webview_tag_mini_sniffer_vipapilist_postion);
                    if (webviewListPostion == null || vipApiListPostion == null) {
                        dWebView.webViewCallBack.onResourcesUrl(dWebView.getUrl(), url, 0, 0);
                    } else {
                        dWebView.webViewCallBack.onResourcesUrl(dWebView.getUrl(), url, (Integer) webviewListPostion, (Integer) vipApiListPostion);
                    }
                }
            }
        });
        return super.shouldInterceptRequest(view, url);
    }

    private boolean handleLinked(String url) {
        // Matching is by prefix, and geo only matches the literal geo:0,0?q= form, so other geo:
        // URLs fall through to normal loading.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // Returns true even when no activity handles the intent, so the WebView never tries to
            // load these schemes itself.
            return true;
        }
        return false;
    }
}
