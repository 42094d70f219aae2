/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad")));
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
    }

    public void showRewardAd(Activity activity) {
    }
}
