/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served here): its debug log switch.
 */
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    private static boolean enabled;

    /**
     * The flag is never read, so this stub logs nothing, unlike the library.
     */
    public static void enable() {
        enabled = true;
    }
}
