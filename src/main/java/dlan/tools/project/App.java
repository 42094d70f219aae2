/*
 * Application subclass that sets up process-wide services in onCreate and exposes them statically:
 * the context, the instance, a FileManager, a main-thread Handler and a network logging
 * interceptor. onCreate first publishes the static context and instance, then runs the init steps
 * in a fixed order. The debug flag is read before the player setup uses it. Other classes reach
 * the app through getContext, getInstance and isDebug, and isLogin combines the API login flag
 * with the stored token.
 */
package dlan.tools.project;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.cylavex.xwebview.sniffer.SnifferAidlUtil;
import com.umeng.commonsdk.UMConfigure;

import app.prefs.ConstantsSpHelper;
import app.prefs.UserSpHelper;
import dlan.tools.project.api.interceptor.LoggingInterceptor;
import dlan.tools.project.base.page.PageLoadMoreView;
import dlan.tools.project.common.utils.ApiConfig;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.common.utils.database.DatabaseHolder;
import dlan.tools.project.widget.video.GSYExoHttpDataSourceFactory;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

/**
 * 自定义Application
 */
public class App extends Application {

    public static final String TAG = "App";

    public static LoggingInterceptor loggingInterceptor;

    private static Context sContext;

    private static App sInstance;

    /**
     * Stays false until initCommonUtils has run, so isDebug before that depends only on the stored
     * switch.
     */
    private static boolean sDebugFlag = false;

    private Handler mHandler;

    private FileManager mFileManager;

    /**
     * 初始化各种Adapter配置
     */
    private void initAdapterAndPopup(){
        LoadMoreModuleConfig.setDefLoadMoreView(new PageLoadMoreView());
        XPopup.setPrimaryColor(getResources().getColor(R.color.colorPrimary));
        XPopup.setNavigationBarColor(getResources().getColor(R.color.black));
    }

    /**
     * 通用util 初始化
     */
    private void initCommonUtils() {
        AppInfo.init( getApplicationContext());
        // Must run before initPlayer, whose isDebug check reads this flag to decide whether to
        // call Debuger.enable.
        sDebugFlag = AppInfo.isDebuggable();
    }

    /**
     * 数据库初始化
     */
    private void initDatabase() {
        DatabaseHolder.init();
    }

    /**
     * 网络日志拦截器初始化
     */
    private void initLoggingInterceptor() {
        // Every line the interceptor produces is passed to logMessage, which prefixes "log: " and
        // writes it under the App tag.
        loggingInterceptor = new LoggingInterceptor(App::logMessage);
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BASIC);
    }

    /**
     * 嗅探插件初始化加载
     */
    private void initSniffer() {
        SnifferAidlUtil.get().init(this);
    }

    /**
     * 友盟预初始化，非市场渠道时执行
     */
    private void initUmengPreInit() {
        // The flag comes from the parameter JSON stored through ConstantsSpHelper.setAppParame;
        // with none stored, the default bean is used. When the flag is true, pre-init is skipped
        // entirely.
        if(ConstantsSpHelper.getAppParame().isIs_market()){
            return;
        }
        LogUtils.d(TAG, "doInit：未同意隐私政策，友盟延迟加载");
        try {
            // Key and channel come from the manifest meta-data. Any exception here, including
            // absent meta-data, is printed and swallowed, so startup continues without pre-init.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String umengKey = appInfo.metaData.getString("UMENG_APPKEY");
            String umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            UMConfigure.preInit(this, umengKey,umengChannel);
            LogUtils.d(TAG, "umeng 预初始化：" + umengKey+"   "+umengChannel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static App getInstance() {
        return sInstance;
    }

    /**
     * 播放器配置
     */
    private void initPlayer() {
        //切换使用Exo播放
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        //使用系统默认的SSL证书链校验
        ExoSourceManager.setSkipSSLChain(false);
        IjkPlayerManager.setLogLevel(8);
        if (isDebug()) {
            Debuger.enable();
        }
        ExoSourceManager.setExoMediaSourceInterceptListener(new ExoMediaSourceInterceptListener() {

            @Override
            public MediaSource getMediaSource(String dataSource, boolean isCached, boolean isLooping, boolean isPreview, File cacheDir) {
                return null;
            }

            @Override
            public DataSource.Factory getHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects) {
                // Each HTTP source is built with the player's user agent, timeouts and redirect
                // setting. The header map is set as default request properties so every request
                // from this factory carries those headers.
                HttpDataSource.BaseFactory result = new GSYExoHttpDataSourceFactory(userAgent, listener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects);
                result.setDefaultRequestProperties(mapHeadData);
                return result;
            }
        });
    }

    private static void logMessage(String message) {
        LogUtils.d(TAG, "log: "+ message);
    }

    public static boolean isDebug() {
        try {
            // True if either the build is debuggable or the stored debug switch is on; an
            // exception while reading preferences yields false.
            return sDebugFlag || ConstantsSpHelper.isDebug();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isLogin() {
        // Requires both the API login flag and a non-blank stored token. UserSpHelper.logout
        // clears the token, so this becomes false after it.
        return ApiConfig.isLoggedIn() && !StringUtils.isBlank(UserSpHelper.getToken()) && !UserSpHelper.getToken().equals("");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so that classes in secondary dex files can load during the
        // init steps.
        MultiDex.install(base);
    }

    public FileManager getFileManager() { return mFileManager; }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context and instance are set first so that FileManager.getFileManager and
        // other static lookups work during the init steps below.
        sContext = getApplicationContext();
        sInstance = this;
        mFileManager = new FileManager(this);
        // Replaces FileManager's default provider name.
        this.getFileManager().setProvider("fileprovider");
        // post and postDelay use this handler, so their tasks run on the main thread, and neither
        // may be called before onCreate has created it.
        mHandler = new Handler(Looper.getMainLooper());
        initCommonUtils();
        initUmengPreInit();
        initDatabase();
        initAdapterAndPopup();
        FileDownloader.setup(this);
        initLoggingInterceptor();
        initPlayer();
        initSniffer();
    }

    public void post(Runnable r) {
        mHandler.post(r);
    }

    public void postDelay(Runnable r, int delayMs) {
        mHandler.postDelayed(r, delayMs);
    }
}
