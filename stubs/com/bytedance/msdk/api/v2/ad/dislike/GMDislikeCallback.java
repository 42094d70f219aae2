/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.dislike;

public interface GMDislikeCallback {
    void onSelected(int position, String value);
}
