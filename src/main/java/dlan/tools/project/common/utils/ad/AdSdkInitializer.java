/*
 * Initializes the GroMore mediation SDK once per process, using the app key from AdManager's
 * stored config. It builds a GMAdConfig from user id, channel, app name, debug flag and Android
 * ID, plus Pangle options and a privacy config. The static initialized flag is set only after a
 * successful initialize call, so a call made while the key is blank can be repeated later.
 */
package dlan.tools.project.common.utils.ad;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import app.prefs.UserSpHelper;
import dlan.tools.project.App;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;

public class AdSdkInitializer {

    private static final String TAG = "TMediationSDK" + " SdkAdUtils TTMediationSDK";

    /**
     * Not synchronized, so the check in init guards only against calls repeated in sequence, not
     * against concurrent calls.
     */
    private static boolean initialized = false;

    /**
     * Passed to the SDK in buildAdConfig; it reports that location and phone-state data may not be
     * used.
     */
    public static GMPrivacyConfig privacyConfig = new GMPrivacyConfig() {
        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }
    };

    // Pangle SDK 初始化配置
    private static GMPangleOption buildPangleOption() {
        // Pangle-specific options embedded in the mediation config; keywords are set to an empty
        // string.
        return new GMPangleOption.Builder()
                .setTitleBarTheme(1)//穿山甲落地页主题
                .setAllowShowNotify(true)//穿山甲是否允许sdk展示通知栏提示
                .setAllowShowPageWhenScreenLock(false)//穿山甲是否在锁屏场景支持展示广告落地页
                .setDirectDownloadNetworkType(4, 3)//穿山甲允许直接下载的网络状态集合
                .setIsUseTextureView(true)//穿山甲使用TextureView控件播放视频
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
    }

    /**
     * The user id and channel go into segment info for the mediation SDK, and the Android ID is
     * sent as the publisher device id, which may be null.
     */
    public static GMAdConfig buildAdConfig(Context context, String appId) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(UserSpHelper.getId());//用户id
        userInfoForSegment.setChannel(ChannelUtils.getChannel(context));//渠道

        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(AppInfo.getAppName(context))
                .setDebug(App.isDebug())
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)//用户信息
                .setPangleOption(buildPangleOption())//穿山甲相关配置
                .setPrivacyConfig(privacyConfig)//权限管理
                .build();
    }

    /**
     * 穿山甲SDK
     *
     * @param context
     */
    private static void init(Context context) {
        // Once initialized, later calls return at once, even if the stored key has changed since.
        if (initialized) return;

        String key = AdManager.getGroMoreConfig().getApp_key();
        // Without an app key, initialization is skipped and the flag stays false, so a later
        // initAds call will try again after the GroMore config is saved.
        if (StringUtils.isBlank(key)) {
            LogUtils.log(TAG, "doInit：初始化失败" + " key null");
            return;
        }
        GMMediationAdSdk.initialize(context, buildAdConfig(context, key));
        LogUtils.log(TAG, "doInit：初始化成功");
        initialized = true;
    }

    /**
     * Returns null if the settings lookup throws; the exception is only printed.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            final ContentResolver cr = context.getContentResolver();
            androidId = Settings.System.getString(cr, Settings.System.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * Public entry point; it only delegates to the one-time init.
     */
    public static void initAds(Context context) {
        init(context);
    }

    public static void initUnityBanner(Activity activity) {
        GMMediationAdSdk.initUnityForBanner(activity);
    }
}
