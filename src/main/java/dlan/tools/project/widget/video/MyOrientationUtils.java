/*
 * Tracks portrait or landscape for the player screen in isLand, starting in portrait, and requests
 * the matching activity orientation on each toggle. An orientation sensor listener runs only after
 * setEnable(true) and stops with releaseListener. While running, it toggles whenever the device
 * angle disagrees with the stored state, unless paused.
 */
package dlan.tools.project.widget.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 播放页的横竖屏：点击全屏时转为横屏；启用后跟随手机旋转，暂停时不转
 */
public class MyOrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    /**
     * 0 竖屏，1 横屏
     */
    private int isLand;
    private boolean paused;

    public MyOrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (paused || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Angles strictly between 60 and 120, or between 240 and 300, count as landscape,
                // and all others as portrait. At 90 degrees with isLand 0 this toggles to
                // landscape. Both landscape ranges request the same landscape orientation.
                boolean land = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                if (land != (isLand == 1)) {
                    resolveByClick();
                }
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    public int getIsLand() {
        return isLand;
    }

    /**
     * 横竖屏切换
     */
    public void resolveByClick() {
        isLand = isLand == 1 ? 0 : 1;
        activity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setIsPause(boolean pause) {
        paused = pause;
    }

    public void releaseListener() {
        listener.disable();
    }

    /**
     * 回到竖屏
     */
    public void backToProtVideo() {
        if (isLand == 1) {
            resolveByClick();
        }
    }
}
