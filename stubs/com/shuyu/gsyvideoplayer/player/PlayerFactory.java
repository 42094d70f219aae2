/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served here): remembers which player kernel
 * the app chose; getPlayManager hands out an instance of it.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Object getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
