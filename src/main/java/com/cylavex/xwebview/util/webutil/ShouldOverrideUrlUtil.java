/*
 * Helpers for links followed inside a page: isHttp separates web links from the rest, and the
 * scheme helpers hand a non-web link to another app through an ACTION_VIEW intent.
 */
package com.cylavex.xwebview.util.webutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 网页里的链接跳转
 */
public class ShouldOverrideUrlUtil {

    public static boolean isHttp(String url) {
        // A case-sensitive prefix check; null gives false.
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 过滤自定义 scheme：只把迅雷等下载链接交给对应的应用，其它忽略
     */
    public static void goThunderScheme(Activity activity, String url) {
        // url must be non-null; links with any other prefix are dropped without feedback.
        if (url.startsWith("thunder://") || url.startsWith("magnet:") || url.startsWith("ed2k://")) {
            goScheme(activity, url);
        }
    }

    /**
     * 交给能打开此链接的应用，没有则忽略
     */
    public static void goScheme(Activity activity, String url) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the URI; catching
            // it turns that case into a silent no-op.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // 没有能打开的应用
        }
    }
}
