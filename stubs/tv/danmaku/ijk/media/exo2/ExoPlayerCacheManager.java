/*
 * Stand-in for GSYVideoPlayer's exo2 module (a video renderer, not served here): the Exo cache manager, which caches nothing.
 */
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
