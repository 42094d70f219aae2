/*
 * Collects the Lelink SDK's bind, browse and connect callbacks in one place and relays them to
 * registered DeviceListeners. The getters hand out the callback objects. On connect it saves the
 * device uid in settings. On disconnect it drops every SDK connection, closes the result, bind and
 * control screens and the floating button, then turns the type and error codes into a message for
 * listeners and a toast. CastManager uses getLastConnectInfo() to choose its cast target.
 */
package dlan.tools.project.common.manager;

import android.text.TextUtils;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.IRelevantInfoListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.imuxuan.floatingview.FloatingView;

import app.prefs.SettingSpHelper;

import dlan.tools.project.base.mvp.ActivityStack;

import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.ui.ControlActivity;
import dlan.tools.project.ui.ResultActivity;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;

import listener.DeviceListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    private static final String TAG = "DeviceManager";

    private static DeviceManager instance = null;
    /**
     * Receivers of every relayed event, called in the order they were added; duplicates are called
     * once per entry.
     */
    private List<DeviceListener> listeners = new ArrayList<>();

    private DeviceManager() {
    }


    public static DeviceManager getInstance() {
        synchronized (DeviceManager.class) {
            if (instance == null) {
                instance = new DeviceManager();
            }
            return instance;
        }
    }

    /**
     * Field initializers run when the singleton is built, so all three callback objects exist
     * before any getter returns them.
     */
    private IBindSdkListener bindSdkListener = this::onBindCallback;
    private IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int action, List<LelinkServiceInfo> infos) {
            LogUtils.log(TAG, "onBrowse -------------->list size : " + infos.size());
            // A failed authorization returns early, so listeners never see it. The stop and
            // timeout actions are logged and still forwarded with their list.
            if (action == -1) {
                LogUtils.log(TAG, "授权失败");
                return;
            }
            if (action == 2) {
                LogUtils.log(TAG, "搜索停止");
            } else if (action == 3) {
                LogUtils.log(TAG, "搜索超时");
            }
            for (DeviceListener listener : listeners) {
                listener.onBrowse(action, infos);
            }
        }
    };

    private IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo info, int type) {
            // The uid is saved before listeners are told, so a listener can already read it back
            // from settings.
            SettingSpHelper.setLastLinkedDevice(info.getUid());
            LogUtils.log(TAG, "onConnect:" + info.getName());
            for (DeviceListener listener : listeners) {
                listener.onConnect(info);
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int type, int errorCode) {
            LogUtils.log(TAG, "onDisconnect：");
            // All teardown happens before the null check below, so screens and the floating button
            // close even when no device info comes with the event.
            disconnectAll();
            ActivityStack.getInstance().finishActivity(ResultActivity.class);
            ActivityStack.getInstance().finishActivity(BindDeviceActivity.class);
            ActivityStack.getInstance().finishActivity(ControlActivity.class);
            FloatingView.get().remove();
            if (info == null) {
                return;
            }
            LogUtils.log(TAG, "onDisconnect:" + info.getName() + " disConnectType:" + type + " extra:" + errorCode);
            // finalString stays null for any type other than the three handled. No disconnect
            // message is sent then, but onDisconnect still reaches every listener.
            String finalString = null;
            if (type == 212012) {
                finalString = info.getName() + "等待用户确认";
            } else if (type == 212000) {
                switch (errorCode) {
                    case 212015:
                        finalString = info.getName() + "已被加入投屏黑名单";
                        break;
                    case 212014:
                        finalString = info.getName() + "防骚扰响应超时";
                        break;
                    case 212013:
                        finalString = info.getName() + "连接被拒绝";
                        break;
                    case 212018:
                        finalString = info.getName() + "不在线";
                        break;
                    default:
                        finalString = info.getName() + "连接断开";
                        break;
                }
            } else if (type == 212010) {
                // Trace: type 212010 with errorCode 212018 gives the same offline text as the
                // 212000 branch, and any other errorCode gives the connect-failed text.
                if (errorCode == 212018) {
                    finalString = info.getName() + "不在线";
                } else {
                    finalString = info.getName() + "连接失败";
                }
            }
            if (!TextUtils.isEmpty(finalString)) {
                for (DeviceListener listener : listeners) {
                    listener.onDisconnectMessage(finalString);
                }
            }
            for (DeviceListener listener : listeners) {
                listener.onDisconnect(info);
            }
            ToastUtils.show(finalString);
            LogUtils.log(TAG, "onDisconnect：" + finalString);
        }
    };

    /**
     * The pass-through listener is registered on every bind result, success or failure. Listeners
     * are told only on success.
     */
    private void onBindCallback(boolean isBindSuccess) {
        LogUtils.log(TAG, "onBindCallback " + isBindSuccess);
        registerPassThroughListener();
        if (isBindSuccess) {
            for (DeviceListener listener : listeners) {
                listener.onBindSuccess();
            }
            LogUtils.log(TAG, "乐播投屏init：" + isBindSuccess);
            ToastUtils.showMessage("乐播投屏init：" + isBindSuccess);
        }
    }

    private void registerPassThroughListener() {
        // The send-result callback does nothing, and reverse info is only logged.
        LelinkSourceSDK.getInstance().setPassThroughListener(new IRelevantInfoListener() {
            @Override
            public void onSendRelevantInfoResult(int resultCode, String data) {

            }

            @Override
            public void onReverseInfoResult(int resultCode, String data) {
                LogUtils.log(TAG, "onReverseInfoResult option = " + resultCode + ", result = " + data);
            }
        });
    }

    public void addListener(DeviceListener listener) {
        listeners.add(listener);
    }

    public void disconnectAll() {
        // A null or empty list is a no-op. Otherwise each connection is dropped through the SDK,
        // one by one.
        List<LelinkServiceInfo> connectInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        if (connectInfos == null || connectInfos.size() == 0) {
            return;
        }
        for (LelinkServiceInfo info : connectInfos) {
            LelinkSourceSDK.getInstance().disconnect(info);
        }
    }

    public IBindSdkListener getBindSdkListener() {
        return bindSdkListener;
    }

    public IBrowseListener getBrowseListener() {
        return browseListener;
    }

    public IConnectListener getConnectListener() {
        return connectListener;
    }

    /**
     * Returns the final element of the SDK's connection list, or null when there is none; callers
     * must check for null.
     */
    public LelinkServiceInfo getLastConnectInfo() {
        List<LelinkServiceInfo> connectInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        if (connectInfos == null || connectInfos.size() == 0) {
            return null;
        }
        return connectInfos.get(connectInfos.size() - 1);
    }

    public void removeListener(DeviceListener listener) {
        listeners.remove(listener);
    }

}
