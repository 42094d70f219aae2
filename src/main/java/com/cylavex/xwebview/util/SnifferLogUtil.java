package com.cylavex.xwebview.util;

import android.util.Log;

/**
 * 嗅探库的日志; an access token in a logged URL is masked.
 */
public class SnifferLogUtil {

    public static void e(String tag, String msg) {
        // valueOf turns null into "null" instead of throwing. "access_token=abc&x=1" is logged as
        // "access_token=***&x=1".
        Log.e(tag, String.valueOf(msg).replaceAll("(access_token=)[^&#\\s]+", "$1***"));
    }
}
