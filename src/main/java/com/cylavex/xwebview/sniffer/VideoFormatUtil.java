/*
 * Static checks that classify a resource as video or as a static asset, either from its MIME type
 * and subtype or from the extension in its URL.
 */
package com.cylavex.xwebview.sniffer;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 按扩展名或响应类型判断视频
 */
public class VideoFormatUtil {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "mp4", "m3u8", "flv", "f4v", "avi", "mkv", "mov", "wmv", "3gp", "rmvb", "rm", "webm", "ts", "mpeg", "mpg", "m4v");
    /**
     * The extension must be followed by the end of the string or by ?, &, # or /, so a.mp4?x=1
     * matches while a.mp4x does not.
     */
    private static final Pattern VIDEO_IN_URL = Pattern.compile(
            "\\.(" + String.join("|", VIDEO_EXTENSIONS) + ")($|[?&#/])");
    private static final List<String> IGNORED_EXTENSIONS = Arrays.asList(
            "js", "css", "html", "htm", "json", "xml", "txt", "png", "jpg", "jpeg", "gif", "webp", "bmp", "ico", "svg",
            "woff", "woff2", "ttf", "otf", "eot", "php");

    /**
     * 响应类型是否视频：video/*，或 m3u8 播放列表的几种 application 类型
     */
    public static boolean detectVideoFormat(String type, String subtype) {
        // subtype is lowercased only when type is application, so it must be non-null in that
        // case.
        return "video".equalsIgnoreCase(type) || ("application".equalsIgnoreCase(type)
                && Arrays.asList("vnd.apple.mpegurl", "x-mpegurl", "mpegurl").contains(subtype.toLowerCase(Locale.US)));
    }

    /**
     * 网址路径的扩展名（小写，不含点），没有则为空串
     */
    public static String getUrlExtension(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment == null || segment.lastIndexOf('.') < 0) {
            return "";
        }
        return segment.substring(segment.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    /**
     * 是视频扩展名，或网址中任一处带视频扩展名（如查询参数里的 a.mp4?x=1）
     */
    public static boolean containsVideoExtension(String extensionOrUrl) {
        String value = extensionOrUrl.toLowerCase(Locale.US);
        // The exact match accepts a bare extension such as ts; the regex finds one inside a full
        // URL, such as a.m3u8/index.
        return VIDEO_EXTENSIONS.contains(value) || VIDEO_IN_URL.matcher(value).find();
    }

    /**
     * 图片、脚本、样式、字体等静态资源，不必请求判断
     */
    public static boolean ignoreExtension(String extension) {
        // Exact, case-sensitive match: the lowercase png from getUrlExtension matches, but PNG
        // does not.
        return IGNORED_EXTENSIONS.contains(extension);
    }
}
