/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;

public class GMMediationAdSdk {
    private static boolean initialized;

    /**
     * Only sets a flag and ignores the config, which the SDK would use to start its ad networks.
     */
    public static void initialize(Context context, GMAdConfig config) {
        initialized = true;
    }

    public static void updatePrivacyConfig(GMPrivacyConfig config) {
    }

    public static void initUnityForBanner(Activity activity) {
    }
}
