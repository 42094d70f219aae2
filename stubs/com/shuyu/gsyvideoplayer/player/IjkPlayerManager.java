/*
 * Stand-in for GSYVideoPlayer's ijk kernel (a video renderer, not served here): a kernel the app
 * can choose; it decodes nothing.
 */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    /**
     * The level is only stored; nothing logs in this stub.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
