/*
 * Converts between epoch milliseconds and the default text format in the device time zone, and
 * counts whole days until a given time.
 */
package dlan.tools.project.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，默认格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String formatNow() {
        return formatMillisDefault(now());
    }

    public static String formatMillisDefault(long millis) {
        // A new SimpleDateFormat is created on each call because instances are not thread-safe and
        // must not be shared.
        return new SimpleDateFormat(DEFAULT_FORMAT, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 解析默认格式的时间，失败时返回 0
     */
    public static long parseDefault(String time) {
        try {
            return new SimpleDateFormat(DEFAULT_FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 距离指定时间还有几天，不足一天按一天计
     */
    public static long daysUntil(String time) {
        long day = 24L * 60 * 60 * 1000;
        // Adding day - 1 rounds up. A time 1.5 days ahead is 129600000 ms, and (129600000 +
        // 86399999) / 86400000 = 2.
        return (parseDefault(time) - now() + day - 1) / day;
    }
}
