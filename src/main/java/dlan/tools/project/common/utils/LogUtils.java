package dlan.tools.project.common.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, hideTokens(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, hideTokens(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, hideTokens(msg));
    }

    /**
     * Page and request URLs can carry an access token; its value is masked before it is logged.
     */
    private static String hideTokens(String msg) {
        // A null message becomes the text "null". "access_token=abc&x=1" is logged as
        // "access_token=***&x=1"; the value ends at &, # or whitespace.
        return String.valueOf(msg).replaceAll("(access_token=)[^&#\\s]+", "$1***");
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
