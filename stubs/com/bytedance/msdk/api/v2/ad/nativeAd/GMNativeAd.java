/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.dislike.GMDislikeCallback;

public interface GMNativeAd {
    void setNativeAdListener(GMNativeExpressAdListener listener);

    void setDislikeCallback(Activity activity, GMDislikeCallback callback);

    void render();

    View getExpressView();
}
