/*
 * Decides whether and which ads to show. It reads two JSON configs stored in the
 * "pref_setting_user" preferences: ad unit ids and per-format on/off switches. It also checks a
 * show/hide flag that is stored with a hash check value. From these it asks the AdLoader singleton
 * for an interstitial or reward ad. Each request first installs a listener whose error callback
 * starts a fallback ad, so failures chain from one format to another.
 */
package dlan.tools.project.common.utils.ad;

import android.app.Activity;

import app.prefs.ConstantsSpHelper;
import app.prefs.SettingSpHelper;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.EncryptUtils;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.PreferenceUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.myconfig.AppAdKeyGroMoreConfig;
import dlan.tools.project.entity.myconfig.AppAdSwitchBeen;

/**
 * 广告总控制类
 * <p>
 * 获取广告配置信息，展示插屏及激励视频广告
 */
public class AdManager {
    private static AdManager instance;
    private static final String TAG = "AdUtil";

    public static final String KEY_GRO_MORE_JSON = "SP_AD_KEY_GRO_MORE_JSON";
    public static final String KEY_SHOW_JSON = "SP_AD_SHOW_JSON";

    /**
     * Preference keys that hold the timestamp and its check value, which isAdShown reads and
     * setAdShown writes.
     */
    private static final String KEY_TIMESTAMP = "wocainicaibudao";
    private static final String KEY_CHECK = "nicaiwocaibucai";
    /**
     * Prefixed to the stored timestamp before hashing, so the check value differs depending on
     * whether ads are set to show or to be hidden.
     */
    private static final String SALT_SHOWN = "SALT_SHOWN_PLACEHOLDER";
    private static final String SALT_HIDDEN = "SALT_HIDDEN_PLACEHOLDER";

    public static void logClick(int id, boolean isShown) {
        LogUtils.log(TAG, "click_ad: " + id + "---" + isShown);
    }

    public static AppAdKeyGroMoreConfig getGroMoreConfig() {
        String json = PreferenceUtils.getString("pref_setting_user", KEY_GRO_MORE_JSON, "");
        // When JsonUtils.fromJson yields null, callers get a default-constructed config, so
        // getters below can be called without null checks.
        AppAdKeyGroMoreConfig config = JsonUtils.fromJson(json, AppAdKeyGroMoreConfig.class);
        if (config == null) return new AppAdKeyGroMoreConfig();
        return config;
    }

    public static AppAdSwitchBeen getShowConfig() {
        String json = PreferenceUtils.getString("pref_setting_user", KEY_SHOW_JSON, "");
        AppAdSwitchBeen config = JsonUtils.fromJson(json, AppAdSwitchBeen.class);
        if (config == null) return new AppAdSwitchBeen();
        return config;
    }

    /**
     * Ads are hidden only when the stored check equals the hash of the hidden salt plus the stored
     * timestamp. A missing value, a mismatch, or a match with the shown salt all return true.
     */
    public static boolean isAdShown() {
        String time = PreferenceUtils.getString("pref_setting_user", KEY_TIMESTAMP, "-1");
        if (PreferenceUtils.getString("pref_setting_user", KEY_CHECK, "-1").equals(EncryptUtils.encrypt(SALT_SHOWN + time))) {
            LogUtils.log(TAG, "广告显示");
            return true;
        } else
            if (PreferenceUtils.getString("pref_setting_user", KEY_CHECK, "-1").equals(EncryptUtils.encrypt(SALT_HIDDEN + time))) {
                LogUtils.log(TAG, "广告不显示");
                return false;
            } else {
                LogUtils.log(TAG, "广告显示");
                return true;
            }
    }

    /**
     * Lazily creates the instance; the second null check inside the lock stops a thread that
     * waited on the lock from creating another one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                    LogUtils.log(TAG, "newInstance: ");
                }
            }
        }
        return instance;
    }

    public static void saveGroMoreJson(String json) {
        // A blank JSON is ignored, so the previously saved config stays in effect.
        if (!StringUtils.isBlank(json))
            PreferenceUtils.putString("pref_setting_user", KEY_GRO_MORE_JSON, json);
    }

    public static void saveShowJson(String json) {
        if (!StringUtils.isBlank(json))
            PreferenceUtils.putString("pref_setting_user", KEY_SHOW_JSON, json);
    }

    public static void setAdShown(boolean value) {
        String time = String.valueOf(DateUtil.now());
        // The value stored under the timestamp key is the current time with the key string
        // appended; it is read back below so the hash uses exactly what isAdShown will later read.
        PreferenceUtils.putString("pref_setting_user", KEY_TIMESTAMP, time + KEY_TIMESTAMP);
        String time1 = PreferenceUtils.getString("pref_setting_user", KEY_TIMESTAMP, "-1");
        if (value) {
            PreferenceUtils.putString("pref_setting_user", KEY_CHECK, EncryptUtils.encrypt(SALT_SHOWN + time1));
            LogUtils.log(TAG, "设置是否显示广告: 显示" + EncryptUtils.encrypt(SALT_SHOWN + time1));
        } else {
            PreferenceUtils.putString("pref_setting_user", KEY_CHECK, EncryptUtils.encrypt(SALT_HIDDEN + time1));
            LogUtils.log(TAG, "设置是否显示广告: 不显示" + EncryptUtils.encrypt(SALT_HIDDEN + time1));
        }
    }

    /**
     * Shows nothing when ads are hidden. It then applies an install-age gate for market builds or
     * the huawei channel. After that it prefers the half-screen new interstitial, limited to once
     * every 30 seconds, and otherwise the regular interstitial.
     */
    public static void showInsertAd(Activity activity) {
        if (!isAdShown()) return;

        // The gate applies when either condition holds, not only when both are true.
        if (ConstantsSpHelper.getAppParame().isIs_market() ||
                ChannelUtils.getChannel(activity).equals("huawei")) {
            LogUtils.log("TMediationSDK SdkAdUtils插屏", "是应用市场，并且是华为渠道，不弹出插屏");
            // App第一次安装  忽略N秒


            long currentDateTime = DateUtil.parseDefault(DateUtil.formatNow());
            // For example, installed two hours ago gives 7,200,000 ms, and the remaining gap is
            // 43200 - 7200 = 36000 seconds, so the method returns early and shows a toast.
            long firstInstallTime = AppInfo.getFirstInstallTime(activity);
            //单位秒
            long firstGapSeconds = 43200 - (currentDateTime - firstInstallTime) / 1000;
            LogUtils.log("AdUtil插屏：", "首次安装时间" + DateUtil.formatMillisDefault(firstInstallTime) + "----当前时间" + DateUtil.formatNow());

            LogUtils.log("AdUtil插屏：", "首次忽略43200秒 还剩" + firstGapSeconds + "秒");
            if (firstGapSeconds > 0) {
                LogUtils.log("AdUtil插屏：", "忽略了首次忽略43200秒 还剩" + firstGapSeconds + "秒");
                ToastUtils.show("忽略了：插屏：首次忽略43200秒 还剩" + firstGapSeconds + "秒");
                return;
            }
        }

        if (getShowConfig().isTt_insert_new() && !StringUtils.isBlank(getGroMoreConfig().getNew_insert_id_half())) {

            // Milliseconds since the time stored by SettingSpHelper for the last new interstitial;
            // within 30,000 ms, the regular interstitial is loaded instead.
            long insertIntervalTime = DateUtil.parseDefault(DateUtil.formatNow()) - DateUtil.parseDefault(SettingSpHelper.getAdTimeNewInsert());
            LogUtils.log("SdkAdUtils 即将展示开屏", "30秒内过滤: " + insertIntervalTime);
            if (insertIntervalTime > 30 * 1000) {
                LogUtils.log(TAG, "showInsert：展示新插屏-半屏样式");
                AdLoader loader = AdLoader.getInstance();
                loader.setInsertAdListener(new AdLoader.InsertAdListener() {
                    @Override
                    public void onInsertShow() {
                    }
                    @Override
                    public void onInsertClicked() {
                    }
                    @Override
                    public void onInsertClose() {
                    }
                    @Override
                    public void onInsertError(String message) {
                        // 插屏失败
                        LogUtils.log(TAG, "新插屏-半屏样式Error：开始启动普通插屏");
                        // If the half-screen ad fails, it falls back to a regular interstitial
                        // load; this listener is replaced by the next setInsertAdListener call on
                        // the shared loader.
                        AdLoader.getInstance().loadInsert(activity);
                    }
                });
                loader.showInsertAd(activity, getGroMoreConfig().getNew_insert_id_half(), false);
            } else {
                // 展示旧插屏
                LogUtils.log(TAG, "showInsert：展示旧插屏");
                loadInsertAd(activity);
            }
        }
        // 展示普通插屏广告
        else if (getShowConfig().isTt_insert() && !StringUtils.isBlank(getGroMoreConfig().getInsert_id())) {
            LogUtils.log(TAG, "开始加载普通插屏");
            loadInsertAd(activity);
        } else {
            LogUtils.log(TAG, "不加载插屏");
        }
    }

    /**
     * Loads a regular interstitial and, on error, tries the half-screen new interstitial id. This
     * is the reverse of the fallback set in showInsertAd.
     */
    private static void loadInsertAd(Activity activity) {
        final AdLoader loader = AdLoader.getInstance();
        loader.setInsertAdListener(new AdLoader.InsertAdListener() {
            @Override
            public void onInsertShow() {
            }

            @Override
            public void onInsertClicked() {
            }

            @Override
            public void onInsertClose() {
            }

            @Override
            public void onInsertError(String message) {
                AdLoader.getInstance().showInsertAd(activity, getGroMoreConfig().getNew_insert_id_half(), false);
            }
        });
        loader.loadInsert(activity);
    }

    /**
     * Chooses among reward video, full-screen new interstitial and interstitial based on the show
     * config. The first two fall back to each other on error, and the last goes through
     * showInsertAd with all its gates.
     */
    public static void showRewardOrFullAd(Activity activity) {
        if (!isAdShown()) return;

        final AdLoader loader = AdLoader.getInstance();
        if (getShowConfig().isTt_reward_video()) {
            loader.setRewardListener(new AdLoader.RewardAdListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onError(String message) {
                    LogUtils.log(TAG, "激励视频Error：开始启动新插屏全屏视频");
                    // A failed reward video falls back to the full-screen new interstitial unit
                    // id.
                    loader.showInsertAd(activity, getGroMoreConfig().getNew_insert_id_full(), false);
                }
            });

            loader.showReward(activity, false);
        } else {
            if (getShowConfig().isTt_insert_full()) {
                loader.setInsertAdListener(new AdLoader.InsertAdListener() {
                    @Override
                    public void onInsertShow() {
                    }

                    @Override
                    public void onInsertClicked() {
                    }

                    @Override
                    public void onInsertClose() {
                    }

                    @Override
                    public void onInsertError(String message) {
                        LogUtils.log(TAG, "新插屏全屏视频Error：开始启动激励视频");
                        // A failed full-screen interstitial falls back to the reward video; the
                        // reward listener in effect is whichever was last set on the loader.
                        loader.showReward(activity, false);
                    }
                });
                loader.showInsertAd(activity, getGroMoreConfig().getNew_insert_id_full(), true);
            } else {
                // With neither the reward nor the full-screen switch on, it falls through to the
                // interstitial path, including its hidden-flag check again.
                showInsertAd(activity);
            }
        }
    }
}
