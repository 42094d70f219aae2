/*
 * Two OkHttp interceptors for cached requests. CommonNoNetCache rewrites a request so it is served
 * only from cache when no network is connected. CommonNetCache stamps each response with a public
 * max-age so the cache will keep it. The connectivity check takes its Context from
 * SnifferAidlUtil, so SnifferAidlUtil.init must run before any request passes through
 * CommonNoNetCache.
 */
package com.cylavex.xwebview.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cylavex.xwebview.sniffer.SnifferAidlUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 嗅探请求的缓存策略
 */
public class XInterceptor {

    private static boolean isNetworkAvailable() {
        // A missing ConnectivityManager, or no active network, counts as offline.
        ConnectivityManager manager = (ConnectivityManager) SnifferAidlUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 应用拦截器：没有网络时只读缓存，缓存最多可过期 maxStaleSeconds 秒
     */
    public static class CommonNoNetCache implements Interceptor {
        private final int maxStaleSeconds;

        public CommonNoNetCache(int maxStaleSeconds) {
            this.maxStaleSeconds = maxStaleSeconds;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!isNetworkAvailable()) {
                // onlyIfCached makes OkHttp answer from the cache or fail with 504 without
                // touching the network. maxStale accepts an entry up to maxStaleSeconds past
                // expiry; for example, 3600 accepts one that is an hour stale.
                request = request.newBuilder().cacheControl(new CacheControl.Builder()
                        .onlyIfCached().maxStale(maxStaleSeconds, TimeUnit.SECONDS).build()).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * 网络拦截器：响应可缓存 maxAgeSeconds 秒
     */
    public static class CommonNetCache implements Interceptor {
        private final int maxAgeSeconds;

        public CommonNetCache(int maxAgeSeconds) {
            this.maxAgeSeconds = maxAgeSeconds;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request()).newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAgeSeconds)
                    .build();
        }
    }
}
