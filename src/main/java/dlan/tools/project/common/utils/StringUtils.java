/*
 * Stateless string helpers: URL encoding and decoding, Base64 conversion of bitmaps, java.net.URI
 * building, digit extraction, substring counting, and blank or empty-value tests.
 */
package dlan.tools.project.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URL;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 解码
     *
     * @param string
     * @return
     */
    public static String urlDecode(String string) {
        // Null, empty or whitespace-only input is returned unchanged, so null stays null instead
        // of reaching Uri.decode.
        if (isBlank(string)) {
            return string;
        }
        return Uri.decode(string);
    }

    /**
     * 编码 /
     *
     * @param str
     * @return
     */
    public static String urlEncode(String str) {
        return Uri.encode(str);
    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap yields an empty string rather than null; otherwise the bitmap is
        // compressed to PNG in memory and those bytes are Base64-encoded.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] bitmapBytes = baos.toByteArray();
            return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        }
        return "";
    }

    /**
     * String转换URI
     *
     * @param uri
     * @return
     * @throws Exception
     */
    public static URI toUri(String uri) throws Exception {
        // Despite the throws clause, any failure is caught and printed, so callers get null rather
        // than an exception.
        URI res = null;
        try {
            URL url = new URL(uri);
            // Rebuilding through the multi-argument URI constructor quotes characters that are
            // illegal in a URI; for example, the path "/a b" becomes "/a%20b". The URL's user info
            // and fragment are dropped.
            res = new URI(url.getProtocol(), null, url.getHost(), url.getPort(), url.getPath(), url.getQuery(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 提取数字
     *
     * @param str
     * @return
     */
    public static String extractDigits(String str) {
        if (str == null) return "";

        // Removes every non-digit character, so "a1b2 3" becomes "123"; null returns an empty
        // string.
        Pattern pattern = Pattern.compile("[^0-9]");
        return pattern.matcher(str).replaceAll("").trim();
    }

    /**
     * Counts the distinct start positions that indexOf finds while scanning from each index, so
     * overlapping matches count. For example, "aaa" with "aa" finds 0, then 1, then nothing,
     * giving 2. An empty target matches at every index, giving the string's length.
     */
    public static int countOccurrences(String str, String target) {
        int count = 0;
        int bmatch = -1;

        for (int i = 0; i < str.length(); i++) {
            if (str.indexOf(target, i) != -1) {
                if (str.indexOf(target, i) != bmatch) {
                    bmatch = str.indexOf(target, i);
                    count++;
                }
            }
        }
        return count;
    }

    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }else if (cs.length() == 0) {
            return true;
        } else if (cs.toString().trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isSafeText(String text) {
        // Accepts only the CJK range U+4E00 to U+9FA5, ASCII letters, digits and the listed
        // symbols; the + requires at least one character, so an empty string fails.
        final String regex = "^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$";
        return Pattern.compile(regex).matcher(text).matches();
    }

    /**
     * Besides null and blank strings, the literal texts "null", "[]" and "{}" count as empty, but
     * only when they are not padded with spaces.
     */
    public static boolean isEmptyValue(String value) {
        if (value == null) return true;
        else if (value.length() == 0) return true;
        else if (value.trim().length() == 0) return true;
        else if (value.equals("null")) return true;
        else if (value.equals("[]")) return true;
        else if (value.equals("{}")) return true;
        else return false;
    }

    /**
     * base64转bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data != null) {
            // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
            // returns null when the bytes are not a decodable image.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            return null;
        }
    }

    /**
     * 过滤回车
     *
     * @param desp
     * @return
     */
    public static String trimNewlines(String desp) {
        String result = desp;
        int len = result.length();

        // Strips trailing '\n' characters one at a time; the check uses the original len, which
        // still points at the new last character because exactly one is removed per step.
        for (int i = 0; i < len; i++) {
            if (result.substring(len - i - 1, len - i).equals("\n")) {
                result = result.substring(0, len - i - 1);
            } else {
                break;
            }
        }

        // Then strips leading newlines, so "\n\nabc\n" becomes "abc"; '\r' and other whitespace
        // are kept.
        while (result.length() > 0 && result.substring(0, 1).equals("\n")) {
            result = result.substring(1);
        }

        return result;
    }

}
