/*
 * Stand-in for the Lebo casting SDK (com.hpplay.sdk.source; it commands a TV, not served here):
 * binding succeeds, browsing finds the stand-in TVs named by the system property
 * lelink.standin.devices ("name@ip,..."; default one "Stand-in TV" at 127.0.0.1), and connect,
 * play, pause, seek, volume, rate and stop are reported back through the listeners, on the main
 * thread, as the real SDK reports them.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int type);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
