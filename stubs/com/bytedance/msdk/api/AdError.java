/*
 * Stand-in for the GroMore/Pangle ad SDK (an ad service, not served here): initialisation succeeds,
 * and every ad load answers "no ad" through the load callback, on the main thread.
 */
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NO_AD = 20005;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
