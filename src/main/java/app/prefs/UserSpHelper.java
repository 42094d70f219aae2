/*
 * Static accessors keep the signed-in user's profile and credentials as strings in one private
 * preference file: id, nickname, avatar, tokens, VIP level and expiry. Each field defaults to
 * DEFAULT_VALUE. setId and logout also report sign-in and sign-off to Umeng analytics. logout
 * clears the whole file in one call, so every field reads as empty afterwards.
 */
package app.prefs;

import com.umeng.analytics.MobclickAgent;

import dlan.tools.project.common.utils.PreferenceUtils;
import dlan.tools.project.common.utils.ad.AdManager;

/**
 * 用户信息
 */
public class UserSpHelper {

    private final static String PREF_FILE = "sp_user";

    /**
     * This empty string is returned for any key that was never written or was wiped by logout;
     * App.isLogin treats a blank token as logged out.
     */
    public final static String DEFAULT_VALUE = "";

    // 用户id
    private static final String KEY_ID = "id";

    // 用户昵称
    private static final String KEY_NICK_NAME = "nickName";

    // 用户头像
    private static final String KEY_HEAD_ICON = "headIcon";

    // 用户token
    private static final String KEY_TOKEN = "token";

    // vip级别
    private static final String KEY_VIP_LEVEL = "vip_level";

    // 过期时间
    private static final String KEY_EXPIRE_TIME = "expire_time";

    private static final String KEY_ACCESS_TOKEN = "access_token";
    
    private static final String TAG = "UserSpHelper";

    public static void setAccessToken(String accessToken) {
        PreferenceUtils.putString(PREF_FILE, KEY_ACCESS_TOKEN, accessToken);
    }

    public static String getAccessToken() {
        return PreferenceUtils.getString(PREF_FILE,KEY_ACCESS_TOKEN,DEFAULT_VALUE);
    }

    public static void setExpireTime(String time) {
        PreferenceUtils.putString(PREF_FILE, KEY_EXPIRE_TIME,time);
    }

    public static String getExpireTime() {
        return PreferenceUtils.getString(PREF_FILE,KEY_EXPIRE_TIME,DEFAULT_VALUE);
    }

    public static void setHeadIcon(String headIcon) {
        PreferenceUtils.putString(PREF_FILE, KEY_HEAD_ICON,headIcon);
    }

    public static String getHeadIcon() {
        return PreferenceUtils.getString(PREF_FILE,KEY_HEAD_ICON,DEFAULT_VALUE);
    }

    public static void setNickName(String nickName) {
        PreferenceUtils.putString(PREF_FILE, KEY_NICK_NAME,nickName);
    }

    public static String getNickName() {
        return PreferenceUtils.getString(PREF_FILE,KEY_NICK_NAME,DEFAULT_VALUE);
    }

    public static void setToken(String token) {
        PreferenceUtils.putString(PREF_FILE, KEY_TOKEN,token);
    }

    public static String getToken() {
        return PreferenceUtils.getString(PREF_FILE,KEY_TOKEN,DEFAULT_VALUE);
    }

    public static void setId(String id) {
        // The analytics sign-in is reported before the id is stored. For a null id,
        // String.valueOf(Object) passes the text "null" to Umeng.
        MobclickAgent.onProfileSignIn(String.valueOf(id));
        PreferenceUtils.putString(PREF_FILE, KEY_ID,id);
    }

    public static String getId() {
        return PreferenceUtils.getString(PREF_FILE,KEY_ID,DEFAULT_VALUE);
    }

    public static void setVipLevel(String vipLevel) {
        PreferenceUtils.putString(PREF_FILE, KEY_VIP_LEVEL,vipLevel);
    }

    public static String getVipLevel() {
        return PreferenceUtils.getString(PREF_FILE,KEY_VIP_LEVEL,DEFAULT_VALUE);
    }

    public static void logout() {
        MobclickAgent.onProfileSignOff();
        // Sets the ad-shown flag through AdManager before the user data is wiped.
        AdManager.setAdShown(true);
        // Clears every key in this file, including the access token, expiry and VIP level, not
        // only the id and token.
        PreferenceUtils.clearPreferences(PREF_FILE);
    }
}
