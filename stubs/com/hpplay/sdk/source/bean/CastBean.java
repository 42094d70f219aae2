/*
 * Stand-in for the Lebo casting SDK (com.hpplay.sdk.source; it commands a TV, not served here):
 * binding succeeds, browsing finds the stand-in TVs named by the system property
 * lelink.standin.devices ("name@ip,..."; default one "Stand-in TV" at 127.0.0.1), and connect,
 * play, pause, seek, volume, rate and stop are reported back through the listeners, on the main
 * thread, as the real SDK reports them.
 */
package com.hpplay.sdk.source.bean;

import java.util.Map;

/** The media a play call was given. */
public class CastBean {
    public final String url;
    public final int mediaType;
    public final Map<String, String> header;

    public CastBean(String url, int mediaType, Map<String, String> header) {
        this.url = url;
        this.mediaType = mediaType;
        this.header = header;
    }
}
