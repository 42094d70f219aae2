/*
 * Static accessors over one preference file hold startup values: the server address override,
 * channel, debug switch, device OAID, a push control code, the WeChat API address and a test
 * account. Each getter reads one key with a fixed fallback, and each setter writes that key
 * straight back. Nothing is cached in the class, so a value written anywhere is seen by the next
 * read. The server-issued parameter JSON is the exception: it lives in SettingSpHelper's file and
 * is parsed into an AppParameBeen on every read.
 */
package app.prefs;

import dlan.tools.project.api.ApiConstants;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.common.utils.PreferenceUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.entity.myconfig.AppParameBeen;

/**
 * 保存启动加载的常量相关信息
 */
public class ConstantsSpHelper {


    /**
     * 常量相关信息的存储文件
     */
    public final static String PREF_FILE = "pref_setting_contants";
    private static final String TAG = "ContantsSpHelper";

    /**
     * 后台地址，默认为正式服务器
     */
    public static String getBaseUrl() {
        // Falls back to ApiConstants.SERVER_URL until setBaseUrl has stored a value, so an
        // override survives restarts until it is overwritten.
        return PreferenceUtils.getString(PREF_FILE, KEY_BASE_URL, ApiConstants.SERVER_URL);
    }

    /**
     * 渠道标识
     */
    public static final String KEY_CHANNEL = "SP_CHANNEL";
    public static String getChannel() {
        return PreferenceUtils.getString(PREF_FILE, KEY_CHANNEL, "");
    }
    public static void setChannel(String value) {
        PreferenceUtils.putString(PREF_FILE, KEY_CHANNEL, value);
    }



    /**
     * 是否开启DEBUG模式；与AppInfo.isDebuggable()一起决定App.isDebug()的结果
     */
    public static final String KEY_DEBUG = "SP_DEBUG";
    public static boolean isDebug() {
        // App.isDebug ORs this stored switch with the build's debuggable flag. Storing true turns
        // debug behaviour on even in a non-debuggable build, but storing false cannot turn it off
        // in a debuggable one.
        return PreferenceUtils.getBoolean(PREF_FILE, ConstantsSpHelper.KEY_DEBUG, false);
    }
    public static void setDebug(boolean value) {
        PreferenceUtils.putBoolean(PREF_FILE, ConstantsSpHelper.KEY_DEBUG, value);
    }

    /**
     * 后台下发的应用参数JSON
     */
    public static final String KEY_PARAME_JSON = "SP_KEY_PARAME_JSON";
    public static void setAppParame(String json) {
        // Values that StringUtils.isEmptyValue rejects are dropped instead of written, so an empty
        // server value leaves the previously saved JSON in place.
        if(!StringUtils.isEmptyValue(json)){
            // The setter and getter both use SettingSpHelper.PREF_FILE, not this class's file;
            // moving one without the other would make saved parameters unreadable.
            PreferenceUtils.putString(SettingSpHelper.PREF_FILE, KEY_PARAME_JSON, json);
        }
    }
    /**
     * 解析保存的参数JSON，没有或解析失败时返回默认对象
     * @return  参数信息
     */
    public static AppParameBeen getAppParame() {
        AppParameBeen appParameBeen = null;
        String json = PreferenceUtils.getString(SettingSpHelper.PREF_FILE, KEY_PARAME_JSON, "");
        if(!StringUtils.isEmptyValue(json)){
            // The JSON is parsed on every call and nothing is cached here, so a newly saved JSON
            // takes effect on the next call.
            appParameBeen = JsonUtils.fromJson(json, AppParameBeen.class);
        }
        // If no JSON is stored, or fromJson yields null, a default-constructed AppParameBeen is
        // returned, so callers never receive null. App.initUmengPreInit relies on this when it
        // calls isIs_market directly on the result.
        if (appParameBeen == null) {
            appParameBeen = new AppParameBeen();
        }
        return appParameBeen;
    }


    /**
     * 设备OAID
     */
    public static final String KEY_OAID = "SP_OAID";
    public static String getOaid() {
        // An empty string means no OAID is stored yet; AppConfigService checks this with isBlank
        // before saving one.
        return PreferenceUtils.getString(PREF_FILE, KEY_OAID, "");
    }
    public static void setOaid(String oaid) {
        PreferenceUtils.putString(PREF_FILE, KEY_OAID, oaid);
    }

    /**
     * 推送消息控制标志
     */
    public static final String KEY_NOTICE_CODE = "SP_NOTICE_CODE";
    public static int getNoticeCode() {
        return PreferenceUtils.getInt(PREF_FILE, KEY_NOTICE_CODE, 0);
    }
    public static void setNoticeCode(int value) {
        PreferenceUtils.putInt(PREF_FILE, KEY_NOTICE_CODE, value);
    }

    /**
     * 测试相关的地址
     */
    public static final String KEY_BASE_URL = "SP_BASE_URL";
    public static void setBaseUrl(String value) {
        PreferenceUtils.putString(PREF_FILE, KEY_BASE_URL, value);
    }

    /**
     * 微信开放平台接口地址
     */
    public static final String KEY_WECHAT_API_URL = "SP_WECHAT_API_URL";
    public static String getWechatApiUrl() {
        return PreferenceUtils.getString(PREF_FILE, KEY_WECHAT_API_URL, "https://api.weixin.qq.com");
    }
    public static void setWechatApiUrl(String value) {
        PreferenceUtils.putString(PREF_FILE, KEY_WECHAT_API_URL, value);
    }

    /**
     * 测试相关的账号
     */
    public static final String KEY_NAME = "SP_NAME";
    public static String getName() {
        return PreferenceUtils.getString(PREF_FILE, KEY_NAME, "");
    }
    public static void setName(String value) {
        PreferenceUtils.putString(PREF_FILE, KEY_NAME, value);
    }

    /**
     * 测试相关的密码
     */
    public static final String KEY_PWD = "SP_PWD";
    public static String getPwd() {
        return PreferenceUtils.getString(PREF_FILE, KEY_PWD, "");
    }
    public static void setPwd(String value) {
        PreferenceUtils.putString(PREF_FILE, KEY_PWD, value);
    }
}
