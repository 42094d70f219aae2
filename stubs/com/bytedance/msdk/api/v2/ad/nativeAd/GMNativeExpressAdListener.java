/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
