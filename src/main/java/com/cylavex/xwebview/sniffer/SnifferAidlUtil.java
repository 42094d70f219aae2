/*
 * Process-wide holder for the application Context, which init sets and getContext reads back, plus
 * a shared OkHttp interceptor that logs each request's URL and response code. getContext returns
 * null until init has run.
 */
package com.cylavex.xwebview.sniffer;

import android.content.Context;

import com.cylavex.xwebview.util.SnifferLogUtil;

import okhttp3.Interceptor;

/**
 * 嗅探库的初始化：保存应用 Context，并提供嗅探请求使用的日志拦截器
 */
public class SnifferAidlUtil {
    private static final String TAG = "SnifferAidlUtil";
    private static final SnifferAidlUtil instance = new SnifferAidlUtil();
    private static Context context;

    /**
     * 记录每个嗅探请求的地址与响应码
     */
    public static Interceptor loggingInterceptor = chain -> {
        // Logging happens after proceed, so a line is written only when a response arrives; a
        // failed call throws before reaching the log.
        okhttp3.Response response = chain.proceed(chain.request());
        SnifferLogUtil.e(TAG, chain.request().url() + " -> " + response.code());
        return response;
    };

    public static SnifferAidlUtil get() {
        return instance;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
