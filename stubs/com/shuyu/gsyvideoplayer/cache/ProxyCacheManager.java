/*
 * Stand-in for GSYVideoPlayer (a video renderer, not served here): the proxy cache manager, which caches nothing.
 */
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}
