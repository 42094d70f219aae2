/*
 * Produces a request signature: sign joins the upper-cased HTTP method, the URL-encoded request
 * URL and the client timestamp with ampersands, then returns the Base64 HMAC-SHA1 of that string
 * keyed by appId.
 */
package app.config;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureUtil {
    public static String sign(String appId, String httpMethod, String requestUrl, String clientTimestamp) {
        // Signs METHOD&encodedUrl&timestamp. The one-argument encode uses the platform default
        // charset.
        String signData = String.format("%s&%s&", httpMethod.toUpperCase(), URLEncoder.encode(requestUrl)) + clientTimestamp;

        // For method "get", URL "a b" and timestamp "1", the signed string is GET&a+b&1, because
        // URLEncoder turns a space into a plus sign.
        return hmacSha1(appId, signData);
    }

    /**
     * @param appId 签名密钥
     * @param data  待加密字段
     */
    private static String hmacSha1(String appId, String data) {
        String result = "";
        try {
            // Key and data bytes both come from getBytes() with the platform default charset; if
            // any step throws, the stack trace is printed and the initial empty result is
            // returned.
            SecretKeySpec signingKey = new SecretKeySpec(appId.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes());
            result = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
