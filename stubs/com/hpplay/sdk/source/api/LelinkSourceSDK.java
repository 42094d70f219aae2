/*
 * Stand-in for the Lebo casting SDK (com.hpplay.sdk.source; it commands a TV, not served here):
 * binding succeeds, browsing finds the stand-in TVs named by the system property
 * lelink.standin.devices ("name@ip,..."; default one "Stand-in TV" at 127.0.0.1), and connect,
 * play, pause, seek, volume, rate and stop are reported back through the listeners, on the main
 * thread, as the real SDK reports them. A playing medium advances one second per second.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub no TV or network is involved: all cast state lives in this one object, and a
 * Runnable re-posted every second on the main thread moves the playing medium's position forward.
 */
public class LelinkSourceSDK {
    /** What the stand-in TV plays for: it does not decode the media, so every medium lasts this long. */
    private static final int DURATION_SECONDS = 300;

    private static final LelinkSourceSDK instance = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IBindSdkListener bindSdkListener;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private INewPlayerListener playerListener;
    private IRelevantInfoListener passThroughListener;
    private boolean browsing;
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private CastBean playing;
    private boolean paused;
    private int position;
    private float volume = 0.5f;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing == null || paused) {
                return;
            }
            // The position goes up one second per tick against a fixed 300-second length, where a
            // real TV reports the medium's own length and position.
            position = Math.min(position + 1, DURATION_SECONDS);
            playerListener.onPositionUpdate(playing, DURATION_SECONDS, position);
            if (position == DURATION_SECONDS) {
                CastBean done = playing;
                playing = null;
                playerListener.onCompletion(done, 0);
            } else {
                main.postDelayed(this, 1000);
            }
        }
    };

    public static LelinkSourceSDK getInstance() {
        return instance;
    }

    public LelinkSourceSDK setBindSdkListener(IBindSdkListener listener) {
        bindSdkListener = listener;
        return this;
    }

    public LelinkSourceSDK setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
        return this;
    }

    public LelinkSourceSDK setConnectListener(IConnectListener listener) {
        connectListener = listener;
        return this;
    }

    public LelinkSourceSDK setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
        return this;
    }

    /**
     * This stub ignores the context, app id and secret, unlike the real SDK, which needs them to
     * bind; bindSdk below always reports success.
     */
    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        return this;
    }

    public void setPassThroughListener(IRelevantInfoListener listener) {
        passThroughListener = listener;
    }

    public void bindSdk() {
        main.post(() -> bindSdkListener.onBindCallback(true));
    }

    public void unBindSdk() {
        browsing = false;
        stopPlay();
        connected.clear();
    }

    private static List<LelinkServiceInfo> devices() {
        List<LelinkServiceInfo> devices = new ArrayList<>();
        // Devices come from this system property rather than from a network search as in the real
        // SDK; an entry without "@" throws ArrayIndexOutOfBoundsException at nameAndIp[1].
        for (String device : System.getProperty("lelink.standin.devices", "Stand-in TV@127.0.0.1").split(",")) {
            String[] nameAndIp = device.split("@");
            devices.add(new LelinkServiceInfo("standin-" + nameAndIp[1] + "-" + nameAndIp[0].hashCode(), nameAndIp[0], nameAndIp[1]));
        }
        return devices;
    }

    public void startBrowse() {
        browsing = true;
        main.post(() -> browseListener.onBrowse(1, devices()));
    }

    public void stopBrowse() {
        if (browsing) {
            browsing = false;
            main.post(() -> browseListener.onBrowse(2, devices()));
        }
    }

    public void connect(LelinkServiceInfo info) {
        main.post(() -> {
            connected.remove(info);
            connected.add(info);
            connectListener.onConnect(info, 1);
        });
    }

    public void disconnect(LelinkServiceInfo info) {
        if (connected.remove(info)) {
            stopPlay();
            main.post(() -> connectListener.onDisconnect(info, 212000, 0));
        }
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>(connected);
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        main.removeCallbacks(tick);
        CastBean media = new CastBean(info.url != null ? info.url : info.localPath, info.type, info.header);
        if (!connected.contains(info.serviceInfo)) {
            main.post(() -> playerListener.onError(media, 210000, 210004));
            return;
        }
        playing = media;
        paused = false;
        position = 0;
        main.post(() -> playerListener.onLoading(media));
        main.post(() -> playerListener.onStart(media));
        main.postDelayed(tick, 1000);
    }

    public void pause() {
        if (playing != null && !paused) {
            paused = true;
            main.removeCallbacks(tick);
            CastBean media = playing;
            main.post(() -> playerListener.onPause(media));
        }
    }

    public void resume() {
        if (playing != null && paused) {
            paused = false;
            CastBean media = playing;
            main.post(() -> playerListener.onStart(media));
            main.postDelayed(tick, 1000);
        }
    }

    public void seekTo(int seconds) {
        if (playing != null) {
            position = Math.max(0, Math.min(seconds, DURATION_SECONDS));
            CastBean media = playing;
            int now = position;
            main.post(() -> {
                playerListener.onSeekComplete(media, now);
                playerListener.onPositionUpdate(media, DURATION_SECONDS, now);
            });
        }
    }

    public void stopPlay() {
        if (playing != null) {
            main.removeCallbacks(tick);
            CastBean media = playing;
            playing = null;
            main.post(() -> playerListener.onStop(media));
        }
    }

    private void changeVolume(float step) {
        volume = Math.max(0f, Math.min(1f, volume + step));
        float now = volume;
        CastBean media = playing;
        main.post(() -> playerListener.onVolumeChanged(media, now));
    }

    public void addVolume() {
        changeVolume(0.1f);
    }

    public void subVolume() {
        changeVolume(-0.1f);
    }

    public boolean isSupportRate(LelinkServiceInfo info) {
        return info != null && connected.contains(info);
    }

    public void setRate(float rate) {
        if (playing != null) {
            CastBean media = playing;
            main.post(() -> playerListener.onInfo(media, 0, String.valueOf(rate)));
        }
    }
}
