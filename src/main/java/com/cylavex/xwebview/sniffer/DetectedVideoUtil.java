/*
 * Sniffs video URLs from a page's resources and reports each new one through OnDetectedListener on
 * the main thread. detectedVideo either accepts a URL by its extension alone or enqueues an OkHttp
 * request that carries the page URL and both list positions in custom headers. An interceptor
 * added last to the client reads the response's content type and, for video, calls
 * sendHandlerVideo. That method drops filtered URLs and duplicates, stores the rest in
 * videoBeenList and posts them to mHandler. When totalDuration is non-zero, a countdown started in
 * the constructor sends ticks and a finish through the same handler, and each accepted http
 * resource passes the full duration back to that timer.
 */
package com.cylavex.xwebview.sniffer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cylavex.xwebview.been.SnifferVideoInfoBeen;
import com.cylavex.xwebview.util.SnifferLogUtil;
import com.cylavex.xwebview.util.XInterceptor;
import com.cylavex.xwebview.util.webutil.ShouldOverrideUrlUtil;
import com.cylavex.xwebview.util.webutil.XWebUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用okhttp请求url，根据响应头的信息判断是否是视频地址，是则保存
 * 并通过回调返回信息，自动有缓存
 */
public class DetectedVideoUtil {

    /**
     * Each method is called through mHandler, so it runs on the main thread.
     */
    public interface OnDetectedListener {
        void onSnifferSuccess(SnifferVideoInfoBeen videoInfo);

        void onSnifferFinish();

        void onTickDelegate(int remainingTime);
    }

    private static final String TAG = "DetectedVideoUtil";
    private Cache cache;
    private OkHttpClient okHttpClient;
    /**
     * Found videos, one entry per pair of video URL and source page URL; clearVideoBeenList swaps
     * in a new list.
     */
    public List<SnifferVideoInfoBeen> videoBeenList;
    private OnDetectedListener onDetectedListener;
    /**
     * 0 means no countdown is created.
     */
    private int totalDuration;
    /**
     * When false, a URL with a video extension is reported without any request; when true, it is
     * still fetched, and the extension is used only if the content type is not video.
     */
    private boolean isforceHttp;
    private CountDownUtil mCountDownUtil;
    private final int HANDLER_MSG_SNIFF_SUCCESS = 1;
    private final int HANDLER_MSG_SNIFF_FINISH = 2;
    private final int HANDLER_MSG_TICK_DELEGATE = 3;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_SNIFF_SUCCESS:
                    SnifferVideoInfoBeen videobeen = (SnifferVideoInfoBeen) msg.obj;
                    SnifferLogUtil.e(TAG, "handler接收回调 嗅探成功：" + videobeen.getVideoUrl());
                    if (onDetectedListener != null) {
                        onDetectedListener.onSnifferSuccess(videobeen);
                    }
                    break;
                case HANDLER_MSG_SNIFF_FINISH:
                    if (onDetectedListener != null) {
                        onDetectedListener.onSnifferFinish();
                    }
                    break;
                case HANDLER_MSG_TICK_DELEGATE:
                    // The tick value was autoboxed into msg.obj by onTick; this cast unboxes it.
                    int remainingTime = (int) msg.obj;
                    if (onDetectedListener != null) {
                        onDetectedListener.onTickDelegate(remainingTime);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * No countdown, and extension matches are accepted without a network request.
     */
    public static DetectedVideoUtil getInstance() {
        return new DetectedVideoUtil(0, false);
    }

    public static DetectedVideoUtil getInstance(int totalDuration, boolean isforceHttp) {
        return new DetectedVideoUtil(totalDuration, isforceHttp);
    }

    public DetectedVideoUtil(int totalDuration, boolean isforceHttp) {
        // 设置缓存 10M
        long cacheSize = 10 * 1024 * 1024;
        // 创建缓存对象
        cache = new Cache(SnifferAidlUtil.getContext().getCacheDir(), cacheSize);

        // Application interceptors run in the order added, so the detecting interceptor runs last
        // and sees the response after the caching ones. The network interceptor runs only when the
        // request goes to the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(SnifferAidlUtil.loggingInterceptor)
                .retryOnConnectionFailure(true)    // 错误重连
                .addInterceptor(new XInterceptor.CommonNoNetCache(40320)) //应用拦截器：在没有网络的情况下，读取缓存
                .addNetworkInterceptor(new XInterceptor.CommonNetCache(20)) //网络拦截器：根据服务器端的缓存策略来决定是否需要重新访问网络
                .addInterceptor(SnifferAidlUtil.loggingInterceptor)  //应用拦截器
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The call proceeds first, and the headers read next are the custom ones
                        // detectedVideo set, carrying page context across OkHttp threads.
                        Response proceed = chain.proceed(request);

                        Headers requestHeader = request.headers();
                        String currentUrl = requestHeader.get("currentUrl");
                        String resourceUrl = requestHeader.get("resourceUrl");
                        String webViewListPostion = requestHeader.get("webViewListPostion");
                        String vipApiListPostion = requestHeader.get("vipApiListPostion");
                        String type;
                        String subtype;
                        long size;
                        int code = proceed.code();
                        SnifferLogUtil.e(TAG, "进入：拦截器Response："+code+"---"+resourceUrl);
                        // 200响应
                        if (code == 200) {
                            // 响应体，包含视频的大小
                            ResponseBody body = proceed.body();
                            // A response without a body is passed through unreported.
                            if (body == null) {
                                return proceed;
                            }
                            // 获取响应头中的信息，Type和subType
                            MediaType mediaType = body.contentType();
                            // OkHttp gives -1 when the length is unknown, and that value is
                            // formatted as is.
                            size = body.contentLength();
                            if (mediaType != null) {
                                type = mediaType.type();
                                subtype = mediaType.subtype();
                                // The URL of the request that produced the response, which can
                                // differ from resourceUrl when redirects were followed.
                                HttpUrl httpRequest = proceed.request().url();
                                if (VideoFormatUtil.detectVideoFormat(type, subtype)) {
                                    // The position headers always come from detectedVideo's
                                    // String.valueOf of ints, so Integer.valueOf parses them.
                                    sendHandlerVideo(currentUrl, XWebUtils.getFormatedFileSize(size), httpRequest.toString(), subtype, Integer.valueOf(webViewListPostion), Integer.valueOf(vipApiListPostion));
                                    SnifferLogUtil.e(TAG, "Response：是视频--拦截器HTTP匹配：code：" + code + "----type：" + type + "----subtype：" + subtype + "----" + httpRequest);
                                } else {
                                    String extension = VideoFormatUtil.getUrlExtension(resourceUrl);
                                    // Only with isforceHttp, because otherwise detectedVideo
                                    // already reported extension matches without a request. This
                                    // fallback reports the original resourceUrl with size "0".
                                    if (isforceHttp && VideoFormatUtil.containsVideoExtension(extension)) {
                                        SnifferLogUtil.e(TAG, "本地校验：是视频-扩展匹配成功----extension：" + extension + "----" + resourceUrl);
                                        sendHandlerVideo(currentUrl, "0", resourceUrl, extension, Integer.valueOf(webViewListPostion), Integer.valueOf(vipApiListPostion));
                                    }
                                }
                            }
                        } else {
                            // Any other code, e.g. 206 or 404, is logged and returned unreported.
                            SnifferLogUtil.e(TAG, "进入：拦截器Response，code不是200 拦截："+code+"---"+resourceUrl);
                        }
                        return proceed;
                    }
                })
                .cache(cache);
        // NO_PROXY makes requests bypass any proxy set on the device.
        okHttpClient = builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();
        this.totalDuration = totalDuration;
        this.isforceHttp = isforceHttp;
        clearVideoBeenList();

        // The countdown starts in the constructor, and its ticks and finish reach the listener
        // through mHandler.
        if (totalDuration != 0) {
            mCountDownUtil = CountDownUtil.getCountDownTimer(totalDuration).setTickDelegate(new CountDownUtil.TickDelegate() {

                @Override
                public void onTick(int remainingTime) {
                    SnifferLogUtil.e(TAG, "倒计时onTick: " + remainingTime);
                    Message msg = mHandler.obtainMessage(HANDLER_MSG_TICK_DELEGATE);
                    msg.obj = remainingTime;
                    mHandler.sendMessage(msg);
                }
            }).setFinishDelegate(new CountDownUtil.FinishDelegate() {

                @Override
                public void onFinish() {
                    SnifferLogUtil.e(TAG, "倒计时结束onFinish()");
                    mHandler.sendEmptyMessage(HANDLER_MSG_SNIFF_FINISH);
                }
            });
            startDown();
        }
    }

    /**
     * Called in parallel from OkHttp threads and from detectedVideo's caller, so the duplicate
     * check and the add must not interleave.
     */
    private synchronized void sendHandlerVideo(String url, String size, String fileUrl, String format, int webViewListPostion, int vipApiListPostion) {
        SnifferLogUtil.e(TAG, "Response sendHandlerVideo：" + size + "  " + format + "  " + fileUrl);
        if (isFilterErrorVideoUrl(fileUrl)) {
            SnifferLogUtil.e(TAG, "拦截自定义链接: ");
            return;
        }
        for (SnifferVideoInfoBeen videoBeen : videoBeenList) {
            // A duplicate needs both URLs to match: the same video found on two different pages
            // gives two entries.
            if (videoBeen.getVideoUrl().equals(fileUrl) && videoBeen.getSourcePageUrl().equals(url)) {
                SnifferLogUtil.e(TAG, "重复 拦截资源: ");
                return;
            }
        }

        SnifferVideoInfoBeen currentVideoInfo = new SnifferVideoInfoBeen(fileUrl, size, XWebUtils.getFileName(fileUrl), format, url);
        currentVideoInfo.setWebViewListPostion(webViewListPostion);
        currentVideoInfo.setVipApiListPostion(vipApiListPostion);
        videoBeenList.add(currentVideoInfo);
        // obtainMessage reuses pooled Message objects; the listener receives currentVideoInfo
        // through obj.
        Message message = mHandler.obtainMessage(HANDLER_MSG_SNIFF_SUCCESS);
        message.obj = currentVideoInfo;
        mHandler.sendMessage(message);
        SnifferLogUtil.e(TAG, "确定是视频: 发送handler");
    }

    // 过滤发送的请求
    public static boolean isFilterErrorVideoUrl(String url) {
        // Null or empty URLs count as filtered and are never reported.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        url = url.trim();
        // Substring match on the trimmed URL, so any URL containing that path is dropped.
        if (url.contains("bilibili.com/log/web")) {
            return true;
        }
        return false;
    }

    /**
     * Stops only the countdown; requests in flight keep running until onDestoryHttpAllCancel.
     */
    public void cancelDown() {
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
    }

    public synchronized void clearVideoBeenList() {
        // This replaces the list instead of clearing it. A reference taken earlier keeps its old
        // items. Synchronized like sendHandlerVideo, so a video is never checked against one list
        // and added to the other.
        videoBeenList = new ArrayList<>();
    }

    public void detectedVideo(String url, String resourceUrl, int webViewListPostion, int vipApiListPostion) {
        // Non-http URLs are ignored before the timer is touched.
        if (!ShouldOverrideUrlUtil.isHttp(resourceUrl)) {
            return;
        }
        if (mCountDownUtil != null) {
            // Each accepted resource hands the full duration back to the timer.
            mCountDownUtil.setTotalDuration(totalDuration);
        }
        String extension = VideoFormatUtil.getUrlExtension(resourceUrl);
        // With isforceHttp false, a URL whose extension is a known video extension is reported at
        // once with size "0", and no request is made.
        if (!isforceHttp && VideoFormatUtil.containsVideoExtension(extension)) {
            SnifferLogUtil.e(TAG, "本地校验：是视频-扩展匹配成功----extension：" +extension + "----" +  resourceUrl);
            sendHandlerVideo(url, "0", resourceUrl, extension, webViewListPostion, vipApiListPostion);
            return;
        }
        // A URL is skipped only when it contains no video extension anywhere and its extension is
        // on the ignore list; all other URLs are fetched.
        if (!VideoFormatUtil.containsVideoExtension(resourceUrl)) {
            if (VideoFormatUtil.ignoreExtension(extension)) {
                return;
            }
        }
        SnifferLogUtil.e(TAG, "网络请求：" + extension + "----" + resourceUrl);

        try {
            // The custom headers carry the page URL and both positions to the interceptor, which
            // has no other access to them.
            Request.Builder builder = new Request.Builder()
                        .url(resourceUrl)
                        .addHeader("currentUrl", url)
                        .addHeader("resourceUrl", resourceUrl)
                        .addHeader("webViewListPostion", String.valueOf(webViewListPostion))
                        .addHeader("vipApiListPostion", String.valueOf(vipApiListPostion));
            Request request = builder.build();

            // 结果由拦截器处理，回调无需处理
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The interceptor has already run by now, so closing only frees the
                    // connection.
                    response.close();
                }
            });

        } catch (Exception e) {
            // Catches errors such as Request.Builder rejecting a malformed URL; nothing is
            // reported.
            e.printStackTrace();
            SnifferLogUtil.e(TAG, "error错误：" + e.getMessage());
        }
    }

    public void onDestoryHttpAllCancel() {
        if (okHttpClient == null) {
            return;
        }
        // Cancels queued calls first, then running ones; the countdown is left to cancelDown.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    public void setOnDetectedListener(OnDetectedListener onDetectedListener) {
        // May be null, since every handler branch checks before calling it.
        this.onDetectedListener = onDetectedListener;
    }

    public void startDown() {
        // Does nothing when totalDuration was 0.
        if (mCountDownUtil != null) {
            mCountDownUtil.start();
        }
    }
}
