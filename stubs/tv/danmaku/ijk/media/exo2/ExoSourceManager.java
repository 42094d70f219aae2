/*
 * Stand-in for GSYVideoPlayer's exo2 module (a video renderer, not served here): keeps the app's
 * source settings and its intercept listener.
 */
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {
    private static boolean skipSSLChain;
    private static ExoMediaSourceInterceptListener interceptListener;

    public static void setSkipSSLChain(boolean skip) {
        skipSSLChain = skip;
    }

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        interceptListener = listener;
    }
}
