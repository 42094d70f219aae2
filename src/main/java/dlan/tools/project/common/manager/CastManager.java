/*
 * Casts media to the connected device through the Lelink SDK and keeps the playback state that the
 * rest of the app reads. cast() takes a device from DeviceManager and starts playback, then saves
 * a history row, posts the notification, adds the floating button and opens ControlActivity. The
 * single playerListener relays each SDK playback callback to every registered listener, then
 * updates the shared MediaInfoBean, which MediaNotification reads when it rebuilds. The
 * notification field is set only by cast(), and the onStart, onPause and onPositionUpdate
 * callbacks call show() on it, so they rely on cast() having run first.
 */
package dlan.tools.project.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.imuxuan.floatingview.FloatingView;

import dlan.tools.project.base.mvp.ActivityStack;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.entity.MediaInfoBean;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.ControlActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastManager {
    private static final String TAG = "CastManager";
    /**
     * Created lazily by getInstance() under the class lock and kept for the life of the process.
     */
    private static CastManager instance = null;

    /**
     * The one mutable state object shared with MediaNotification. cast() sets the title, and the
     * player callbacks set the play flag, position and duration. The user agent is only read here.
     */
    private MediaInfoBean mediaInfo;
    private MediaNotification notification;
    /**
     * Fan-out targets, notified in the order they were added. add() does no duplicate check, so a
     * listener added twice is called twice, and removeListener() removes only one occurrence.
     */
    private final List<INewPlayerListener> listeners = new ArrayList<>();

    private CastManager() {
        mediaInfo = new MediaInfoBean();
    }

    public static CastManager getInstance() {
        // Locking on every call makes creation happen at most once.
        synchronized (CastManager.class) {
            if (instance == null) {
                instance = new CastManager();
            }
            return instance;
        }
    }

    public void addListener(INewPlayerListener listener) {
        listeners.add(listener);
    }

    public MediaInfoBean getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Returns the same relay instance on every call, so any caller that registers it shares this
     * manager's listener list and state.
     */
    public INewPlayerListener getPlayerListener() {
        return playerListener;
    }

    public void removeListener(INewPlayerListener listener) {
        listeners.remove(listener);
    }

    /**
     * 投屏到当前连接的设备：mediaType 为 101 音频、102 视频、103 图片，带上网页的 UA。
     * 记一条投屏历史，显示通知栏控制与悬浮窗，并打开遥控器
     */
    public void cast(Context context, String url, String title, int mediaType, boolean isLocalFile) {
        // The device is the last entry of the SDK's connection list. With no connection the user
        // gets a toast and nothing else happens: no state changes and no history row.
        LelinkServiceInfo device = DeviceManager.getInstance().getLastConnectInfo();
        if (device == null) {
            ToastUtils.show("请先连接电视");
            return;
        }
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setType(mediaType);
        playerInfo.setLelinkServiceInfo(device);
        // Exactly one source is set: a local path for on-device files, otherwise a URL.
        if (isLocalFile) {
            playerInfo.setLocalPath(url);
        } else {
            playerInfo.setUrl(url);
        }
        // The User-Agent header is sent only when one has been stored; an empty or null value
        // sends no header at all.
        if (!TextUtils.isEmpty(mediaInfo.getUserAgent())) {
            playerInfo.setHeader(Collections.singletonMap("User-Agent", mediaInfo.getUserAgent()));
        }
        // The title is stored before playback starts so the first notification built already shows
        // it.
        mediaInfo.setTitleName(title);
        LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
        HistoryDbUtil.saveWithEvents(new HistoryEntityDB(title, url, false, "", DateUtil.now(), true));
        // Each cast creates a new notification object over the application context, so it does not
        // hold the calling screen. It still posts under the same fixed id.
        notification = new MediaNotification(context.getApplicationContext());
        notification.show();
        // A click on the floating button opens the control screen from whatever activity is on top
        // at click time, not from the context passed in here.
        FloatingView.get().listener(view -> ControlActivity.invoke(ActivityStack.getInstance().getTopActivity())).add();
        ControlActivity.invoke(context);
    }

    /**
     * Each callback notifies listeners first and then updates mediaInfo. A listener that reads
     * getMediaInfo() inside a callback therefore sees the values from before that event.
     */
    private final INewPlayerListener playerListener = new INewPlayerListener() {

        @Override
        public void onCompletion(CastBean castBean, int code) {
            LogUtils.log(TAG, "onCompletion：" + code);
            for (INewPlayerListener listener : listeners) {
                listener.onCompletion(castBean, code);
            }
            mediaInfo.setPlay(false);
        }

        @Override
        public void onError(CastBean castBean, int what, int errCode) {
            String msg = "";
            // The mapped text is used only in the log line below; listeners still receive the raw
            // what and errCode.
            switch (errCode) {
                case 0:
                case -2:
                    msg = "SDK认证失败";
                    break;
                case 210004:
                    msg = "接收端不在线";
                    break;
                case 210011:
                    msg = "网络通讯异常";
                    break;
                case 211026:
                    msg = "请输入密码";
                    break;
                default:
                    msg = "未知异常";
                    break;
            }
            LogUtils.log(TAG, "onError：" + (TextUtils.isEmpty(msg) ? "推送 onError " + what + "/" + errCode : msg));
            for (INewPlayerListener listener : listeners) {
                listener.onError(castBean, what, errCode);
            }
            mediaInfo.setPlay(false);
        }

        @Override
        public void onInfo(CastBean castBean, int what, int extra) {
            LogUtils.log(TAG, "onInfo1：" + what + "---" + extra);
            for (INewPlayerListener listener : listeners) {
                listener.onInfo(castBean, what, extra);
            }
        }

        @Override
        public void onInfo(CastBean castBean, int what, String extra) {
            LogUtils.log(TAG, "onInfo2：" + what + "---" + extra);
            for (INewPlayerListener listener : listeners) {
                listener.onInfo(castBean, what, extra);
            }

        }

        @Override
        public void onLoading(CastBean castBean) {
            LogUtils.log(TAG, "onLoading：");
            for (INewPlayerListener listener : listeners) {
                listener.onLoading(castBean);
            }
            // Loading counts as not playing, so the play flag stays false until onStart arrives.
            mediaInfo.setPlay(false);
        }

        @Override
        public void onPause(CastBean castBean) {
            LogUtils.log(TAG, "onPause：暂停播放");
            for (INewPlayerListener listener : listeners) {
                listener.onPause(castBean);
            }

            mediaInfo.setPlay(false);
            notification.show();
        }

        @Override
        public void onPositionUpdate(CastBean castBean, long duration, long position) {
            LogUtils.log(TAG, "onPositionUpdate：" + duration + "---" + position);
            for (INewPlayerListener listener : listeners) {
                listener.onPositionUpdate(castBean, duration, position);
            }
            // Both values are narrowed with int casts. MediaNotification's formatTime later treats
            // them as seconds.
            mediaInfo.setPosition((int) position);
            mediaInfo.setDuration((int) duration);
            // Every position tick rebuilds the notification, which is how the time labels and
            // progress bar keep moving.
            notification.show();
        }

        @Override
        public void onSeekComplete(CastBean castBean, int progress) {
            LogUtils.log(TAG, "onSeekComplete：" + progress);
            for (INewPlayerListener listener : listeners) {
                listener.onSeekComplete(castBean, progress);
            }
        }

        @Override
        public void onStart(CastBean castBean) {
            LogUtils.log(TAG, "onStart：开始播放");
            for (INewPlayerListener listener : listeners) {
                listener.onStart(castBean);
            }
            mediaInfo.setPlay(true);
            notification.show();
        }

        @Override
        public void onStop(CastBean castBean) {
            LogUtils.log(TAG, "onStop：");
            for (INewPlayerListener listener : listeners) {
                listener.onStop(castBean);
            }
            mediaInfo.setPlay(false);
        }

        @Override
        public void onVolumeChanged(CastBean castBean, float v) {
            LogUtils.log(TAG, "onVolumeChanged：" + v);
            for (INewPlayerListener listener : listeners) {
                listener.onVolumeChanged(castBean, v);
            }
        }
    };
}
