/*
 * Stand-in for GSYVideoPlayer's exo2 module (a video renderer, not served here): the Exo kernel the
 * app can choose; it decodes nothing.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
