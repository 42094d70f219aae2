/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served here): remembers the chosen cache manager.
 */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> cacheManager = ProxyCacheManager.class;

    /**
     * The class is only stored, never read, so this stub caches nothing.
     */
    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
