/*
 * Stand-in for the Lebo casting SDK (com.hpplay.sdk.source; it commands a TV, not served here):
 * binding succeeds, browsing finds the stand-in TVs named by the system property
 * lelink.standin.devices ("name@ip,..."; default one "Stand-in TV" at 127.0.0.1), and connect,
 * play, pause, seek, volume, rate and stop are reported back through the listeners, on the main
 * thread, as the real SDK reports them.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;

public interface INewPlayerListener {
    void onLoading(CastBean castBean);

    void onStart(CastBean castBean);

    void onPause(CastBean castBean);

    void onCompletion(CastBean castBean, int code);

    void onStop(CastBean castBean);

    void onSeekComplete(CastBean castBean, int position);

    void onInfo(CastBean castBean, int what, int extra);

    void onInfo(CastBean castBean, int what, String extra);

    void onVolumeChanged(CastBean castBean, float percent);

    void onPositionUpdate(CastBean castBean, long duration, long position);

    void onError(CastBean castBean, int what, int extra);
}
