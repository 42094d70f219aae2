/*
 * Callback contract for finding and connecting cast devices: implementers must handle init,
 * loading end, messages, connect errors, browse results and connects, while bind success and both
 * disconnect events are optional no-ops.
 */
package listener;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * 投屏设备的搜索、连接与断开回调，由 DeviceManager 转发
 */
public interface DeviceListener {
    void onInit();

    void onLoadingEnd();

    void onMessage(String tip);

    void onConnectError(LelinkServiceInfo info);

    void onBrowse(int code, List<LelinkServiceInfo> list);

    void onConnect(LelinkServiceInfo info);

    default void onBindSuccess() {
    }

    default void onDisconnectMessage(String message) {
    }

    default void onDisconnect(LelinkServiceInfo info) {
    }
}
