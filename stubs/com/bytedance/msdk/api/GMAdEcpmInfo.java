/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return "";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return "";
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }
}
