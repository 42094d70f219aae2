/*
 * Formatting helpers for byte counts and for file names taken from URLs.
 */
package com.cylavex.xwebview.util.webutil;

import android.net.Uri;

import java.util.Locale;

/**
 * 网页工具
 */
public class XWebUtils {

    /**
     * 字节数转为可读大小，如 1536 -> 1.50KB；未知大小（负数）为 0B
     */
    public static String getFormatedFileSize(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. For example, 5368709120
        // bytes becomes 5242880 KB, then 5120 MB, then 5.00GB; anything larger stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * 网址路径的最后一段
     */
    public static String getFileName(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }
}
