/*
 * Handles notification button taps during casting. For the projection action, it reads the button
 * id extra and seeks, toggles play/pause or stops through the Lelink SDK, using CastManager's
 * current media info for position and play state.
 */
package dlan.tools.project;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NotificationUtils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;

import app.config.AppConstants;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.utils.LogUtils;

/**
 * 通知栏状态投屏相关控制
 */
public class ScreenBroacastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(AppConstants.PROJECTION_SCREEN_KEY)) {
            // A missing extra defaults to 0, which is the fast-forward branch; unlisted ids reach
            // default and do nothing.
            int buttonId = intent.getIntExtra(AppConstants.NOTIFY_BUTTON_ID_KEY, 0);
            LogUtils.i("Receive", "ReceiveId=" + buttonId);
            switch (buttonId) {
                case 0://快进
                    // Seeks relative to the position CastManager last recorded, so 100 becomes
                    // 110; the rewind case subtracts 10 the same way.
                    LelinkSourceSDK.getInstance().seekTo(CastManager.getInstance().getMediaInfo().getPosition() + 10);
                    break;
                case 2://播放/暂停
                    if (CastManager.getInstance().getMediaInfo().isPlay()) {
                        LelinkSourceSDK.getInstance().pause();
                    } else {
                        LelinkSourceSDK.getInstance().resume();
                    }
                    break;
                case 3://快退
                    LelinkSourceSDK.getInstance().seekTo(CastManager.getInstance().getMediaInfo().getPosition() - 10);
                    break;
                case 5:
                    LelinkSourceSDK.getInstance().stopPlay();
                    // Stop also clears every notification the app has posted.
                    NotificationUtils.cancelAll();
                    break;
                default:
                    break;
            }
        }
    }
}
