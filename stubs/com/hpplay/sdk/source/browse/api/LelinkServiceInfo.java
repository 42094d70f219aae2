/*
 * Stand-in for the Lebo casting SDK (com.hpplay.sdk.source; it commands a TV, not served here):
 * binding succeeds, browsing finds the stand-in TVs named by the system property
 * lelink.standin.devices ("name@ip,..."; default one "Stand-in TV" at 127.0.0.1), and connect,
 * play, pause, seek, volume, rate and stop are reported back through the listeners, on the main
 * thread, as the real SDK reports them.
 */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String uid;
    private final String name;
    private final String ip;

    public LelinkServiceInfo(String uid, String name, String ip) {
        this.uid = uid;
        this.name = name;
        this.ip = ip;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LelinkServiceInfo && uid.equals(((LelinkServiceInfo) other).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
