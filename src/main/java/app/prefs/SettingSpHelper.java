/*
 * Static accessors over the user-settings preference file track when each kind of ad was last
 * shown, whether the readme has been seen, the reward-entry switch and the last connected device.
 * The four ad timestamps share one pattern. A getter returns the stored string, and a save method
 * writes the current time from DateUtil.formatNow and logs it. Nothing is cached, so every call
 * goes to PreferenceUtils.
 */
package app.prefs;

import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.PreferenceUtils;

/**
 * SharePreference,记录本应用用户设置的一些信息
 *
 */
public class SettingSpHelper {

    /**
     * 用户设置相关信息的存储文件
     */
    public final static String PREF_FILE = "pref_setting_user";

    /**
     * 启动后是否显示过readme
     */
    public static final String KEY_INITIAL_README = "save_initial_readme";

    /**
     * 显示积分墙，入口开关
     */
    public static final String KEY_SHOW_REWARD = "SP_SHOW_REWARD";

    /**
     * 上次连接过的设备
     */
    public static final String KEY_LAST_LINKED_DEVICE = "LAST_LINKED_DEVICE";

    private static final String TAG = "SettingSpHelper";


    /**
     * 闪屏广告相关
     */
    public static final String KEY_AD_TIME_SPLASH = "SP_AD_TIME_SPLASH";
    /**
     * 插屏广告相关
     */
    public static final String KEY_AD_TIME_INSERT = "SP_AD_TIME_INSERT";
    /**
     * 新插屏广告相关
     */
    public static final String KEY_AD_TIME_NEW_INSERT = "SP_AD_TIME_NEW_INSERT";
    /**
     * 头条视频广告相关
     */
    public static final String KEY_AD_TIME_TT_VIDEO = "SP_AD_TIME_TT_VIDEO";


    /**
     * 广告：插屏广告最后展示时间
     */
    public static String getAdTimeInsert() {
        // Until saveAdTimeInsert has run once, this returns the fixed default string. The splash,
        // new-insert and video getters below use the same default.
        return PreferenceUtils.getString(SettingSpHelper.PREF_FILE, KEY_AD_TIME_INSERT, "2008-08-08 20:08:08");
    }

    /**
     * 头条广告：插屏广告最后展示时间(穿山甲)
     */
    public static String getAdTimeNewInsert() {
        return PreferenceUtils.getString(SettingSpHelper.PREF_FILE, KEY_AD_TIME_NEW_INSERT, "2008-08-08 20:08:08");
    }

    /**
     * 广告：闪屏广告
     */
    public static String getAdTimeSplash() {
        return PreferenceUtils.getString(SettingSpHelper.PREF_FILE, KEY_AD_TIME_SPLASH, "2008-08-08 20:08:08");
    }

    /**
     *  广告：头条视频广告相关
     */
    public static String getAdTimeTtVideo() {
        return PreferenceUtils.getString(SettingSpHelper.PREF_FILE, KEY_AD_TIME_TT_VIDEO, "2008-08-08 20:08:08");
    }

    /**
     * 是否显示过readme
     */
    public static boolean isInitialReadme() {
        // Defaults to false, so a fresh install or a cleared file reports the readme as not yet
        // shown.
        return PreferenceUtils.getBoolean(SettingSpHelper.PREF_FILE, KEY_INITIAL_README, false);
    }

    /**
     * 上次播放的设备
     */
    public static String getLastLinkedDevice() {
        return PreferenceUtils.getString(KEY_LAST_LINKED_DEVICE, KEY_SHOW_REWARD, "");
    }

    /**
     * 是否显示积分墙
     */
    public static boolean isShowReward() {
        // Defaults to false, so the reward entry stays hidden until setShowReward(true) has been
        // stored.
        return PreferenceUtils.getBoolean(PREF_FILE, KEY_SHOW_REWARD, false);
    }


    public static void saveAdTimeInsert() {
        // formatNow is called once for the log and again for the stored value, so the logged time
        // can differ slightly from the saved one.
        LogUtils.d("SdkAdUtilsTX", "saveAdTimeTxInsert: " + DateUtil.formatNow());
        // Overwrites the previous value, so only the most recent showing is kept.
        PreferenceUtils.putString(PREF_FILE, KEY_AD_TIME_INSERT, DateUtil.formatNow());
    }

    public static void saveAdTimeNewInsert() {
        LogUtils.d("SdkAdUtilsTT", "saveAdTimeTtInsert: " + DateUtil.formatNow());
        // Stores under KEY_AD_TIME_NEW_INSERT, which getAdTimeNewInsert reads back; the log tag
        // and message name differ from the key name.
        PreferenceUtils.putString(PREF_FILE, KEY_AD_TIME_NEW_INSERT, DateUtil.formatNow());
    }

    public static void saveAdTimeSplash() {
        LogUtils.d("SdkAdUtils", "saveAdTimeSplash: " + DateUtil.formatNow());
        PreferenceUtils.putString(PREF_FILE, KEY_AD_TIME_SPLASH, DateUtil.formatNow());
    }

    public static void saveAdTimeTtVideo() {
        LogUtils.d("SdkAdUtilsTT", "saveAdTimeTtVideo: " + DateUtil.formatNow());
        // Stores under KEY_AD_TIME_TT_VIDEO, which getAdTimeTtVideo reads back.
        PreferenceUtils.putString(PREF_FILE, KEY_AD_TIME_TT_VIDEO, DateUtil.formatNow());
    }

    /**
     * 设置已显示readme
     */
    public static void markInitialReadme() {
        // Only ever writes true; nothing in this class resets the flag.
        PreferenceUtils.putBoolean(PREF_FILE, KEY_INITIAL_README, true);
    }

    /**
     * 设置是否显示积分墙
     */
    public static void setShowReward(Boolean value) {
        PreferenceUtils.putBoolean(PREF_FILE, KEY_SHOW_REWARD, value);
    }

    /**
     * 保存上次播放的电视
     */
    public static void setLastLinkedDevice(String value) {
        PreferenceUtils.putString(KEY_LAST_LINKED_DEVICE, KEY_SHOW_REWARD, value);
    }

}
