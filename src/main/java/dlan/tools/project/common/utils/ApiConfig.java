/*
 * Derives login state from the stored user id and puts the app label into text received from the
 * server.
 */
package dlan.tools.project.common.utils;

import app.prefs.UserSpHelper;
import dlan.tools.project.App;

/**
 * 登录状态与服务端文本处理
 */
public class ApiConfig {
    /**
     * 服务端文本中代表应用名称的占位符
     */
    public static final String APP_NAME_PLACEHOLDER = "{app_name}";

    public static boolean isLoggedIn() {
        return !StringUtils.isBlank(UserSpHelper.getId());
    }

    public static String replaceAppName(String text) {
        // Null text becomes an empty string. Every occurrence of the placeholder is replaced with
        // the app label.
        return text == null ? "" : text.replace(APP_NAME_PLACEHOLDER, AppInfo.getAppName(App.getContext()));
    }
}
