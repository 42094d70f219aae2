/*
 * Drives a cast session from a remote-control screen: a direction pad sends volume, seek and
 * play/pause commands to LelinkSourceSDK, a seek bar both shows and sets the position, and a
 * bottom list sets the playback rate. Playback state comes back through a player listener that
 * setUpListeners, called from onCreate, adds to CastManager and that onDestroy removes, so both
 * calls must use the same instance. CastManager's media info holds the shared state: the playing
 * flag and the index of the last chosen speed.
 */
package dlan.tools.project.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import dlan.tools.project.base.mvp.BasePresenter;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.lxj.xpopup.XPopup;

import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.manager.DeviceManager;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.databinding.ActivityControlBinding;
import dlan.tools.project.ui.bind_device.BindDeviceActivity;
import dlan.tools.project.widget.DirectionDpadView;

public class ControlActivity extends BaseActivity<ActivityControlBinding, BasePresenter> {

    private static final String TAG = "ControlActivity";

    /**
     * Seeks only in onStopTrackingTouch, so a drag sends one seek with the final value rather than
     * one per step; progress set by onPositionUpdate also reaches onProgressChanged, which does
     * nothing.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            if (seekBar.getId() == R.id.text_seekbar) {
                LelinkSourceSDK.getInstance().seekTo(progress);
            }
        }
    };


    /**
     * Keeps the direction view's play icon in step with the receiver: only onStart sets it to
     * playing, while onCompletion, onLoading, onPause and onStop set it to not playing.
     * onPositionUpdate feeds the seek bar, and the remaining callbacks only log.
     */
    private final INewPlayerListener playerListener = new INewPlayerListener() {
        @Override
        public void onCompletion(CastBean castBean, int code) {
            LogUtils.log(TAG, "onCompletion");
            binding.directionView.setPlaying(false);
        }

        @Override
        public void onError(CastBean castBean, int what, int extra) {
            LogUtils.log(TAG, "onError：" + what + "---" + extra);
        }

        @Override
        public void onInfo(CastBean castBean, int what, int extra) {
            LogUtils.log(TAG, "mPushListener onInfo:" + what + "/" + extra);
        }

        @Override
        public void onInfo(CastBean castBean, int what, String extra) {
            LogUtils.log(TAG, "mPushListener onInfo:" + what + "/" + extra);
        }

        @Override
        public void onLoading(CastBean castBean) {
            LogUtils.log(TAG, "onLoading");
            binding.directionView.setPlaying(false);
        }

        @Override
        public void onPause(CastBean castBean) {
            LogUtils.log(TAG, "onPause暂停播放");
            binding.directionView.setPlaying(false);
        }

        @Override
        public void onPositionUpdate(CastBean castBean, long duration, long position) {
            LogUtils.log(TAG, "onPositionUpdate：" + position);
            if (binding.textSeekbar != null) {
                // duration and position arrive as long and are cast to int. The max is set before
                // the progress so a new position is not clamped to an older, smaller max: with an
                // old max of 100, duration 300 and position 150 would otherwise show as 100.
                binding.textSeekbar.setMax((int) duration);
                binding.textSeekbar.setProgress((int) position);
            }
        }

        @Override
        public void onSeekComplete(CastBean castBean, int position) {
            LogUtils.log(TAG, "onSeekComplete");
        }

        @Override
        public void onStart(CastBean castBean) {
            LogUtils.log(TAG, "onStart开始播放");
            binding.directionView.setPlaying(true);

        }

        @Override
        public void onStop(CastBean castBean) {
            LogUtils.log(TAG, "onStop");
            binding.directionView.setPlaying(false);
        }

        @Override
        public void onVolumeChanged(CastBean castBean, float v) {
            LogUtils.log(TAG, "onVolumeChanged：" + v);
        }
    };


    private void setUpListeners() {
        CastManager.getInstance().addListener(playerListener);
        ViewUtils.setOnClick(binding.titleText, this::onTitleClick);
        ViewUtils.setOnClick(binding.quitButton, this::onQuitClick);
        ViewUtils.setOnClick(binding.closeActivity, this::onCloseClick);
        ViewUtils.setOnClick(binding.speedText, this::onSpeedClick);
        // Seeds the play icon from the stored flag so the screen shows the current state before
        // the first callback arrives.
        binding.directionView.setPlaying(CastManager.getInstance().getMediaInfo().isPlay());
        binding.directionView.setOnDirectionKeyListener(new DirectionDpadView.OnDirectionKeyListener() {
            @Override
            public void onClick(int keyCode) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        LelinkSourceSDK.getInstance().addVolume();
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        LelinkSourceSDK.getInstance().subVolume();
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left and right step the seek bar's current progress by 10, in whatever
                        // unit the position updates use; for example, progress 120 sends
                        // seekTo(110) or seekTo(130). Nothing here clamps the result to 0 or to
                        // the max.
                        LelinkSourceSDK.getInstance().seekTo(binding.textSeekbar.getProgress() - 10);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        LelinkSourceSDK.getInstance().seekTo(binding.textSeekbar.getProgress() + 10);
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // Flips the icon from the stored flag before sending the command, and
                        // leaves the stored flag itself unchanged; the listener's onStart or
                        // onPause later sets the icon from the state the receiver reports.
                        binding.directionView.setPlaying(!CastManager.getInstance().getMediaInfo().isPlay());
                        if (CastManager.getInstance().getMediaInfo().isPlay()) {
                            LelinkSourceSDK.getInstance().pause();
                        } else {
                            LelinkSourceSDK.getInstance().resume();
                        }
                        break;
                }
            }

            @Override
            public void onLongPress(int keyCode, boolean longPress) {

            }
        });
        binding.textSeekbar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Opens BindDeviceActivity with "1" and finishes this screen, so going back from there does
     * not return here.
     */
    private void onTitleClick(View view) {
        BindDeviceActivity.invoke(ControlActivity.this, "1");
        finish();
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ControlActivity.class));
    }

    private void onQuitClick(View view) {
        // Clears the stored playing flag so it matches the stop sent next, then closes the screen.
        CastManager.getInstance().getMediaInfo().setPlay(false);
        LelinkSourceSDK.getInstance().stopPlay();
        finish();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * position is the chosen index in the speed list, kept so the dialog reopens on it; text
     * "1.25X" becomes "1.25".
     */
    private void onSpeedSelected(int position, String text) {
        CastManager.getInstance().getMediaInfo().setSendRatePosition(position);
        setPlaybackRate(text.replace("X", ""));
    }

    private void onSpeedClick(View view) {
        // The stored index depends on this array's order, where 0 is "0.5X" and 5 is "2X";
        // reordering or adding labels changes what a saved index points to.
        new XPopup.Builder(this).asBottomList("设置播放速度"
                , new String[]{"0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "2X"}
                , null
                , CastManager.getInstance().getMediaInfo().getSendRatePosition()
                , this::onSpeedSelected).show();


    }

    private void setPlaybackRate(String speed) {
        // Checks support against the last connected device first, so an unsupported device gets a
        // toast and the speed text is never parsed or sent.
        if (!LelinkSourceSDK.getInstance().isSupportRate(DeviceManager.getInstance().getLastConnectInfo())) {
            ToastUtils.show("设备不支持设置倍速");
            return;
        }
        if (!TextUtils.isEmpty(speed)) {
            try {
                float rate = Float.parseFloat(speed);
                // Only the six listed rates are sent. Exact float equality works because the
                // parsed text and these literals produce the same float: "2" parses to 2.0f and
                // matches, while "3" parses but is rejected with a toast.
                if (rate == 0.5f || rate == 0.75f || rate == 1.0f || rate == 1.25f || rate == 1.5f || rate == 2.0f) {
                    LelinkSourceSDK.getInstance().setRate(rate);
                } else {
                    ToastUtils.show("倍速值无效");
                }
            } catch (Exception e) {
                // Any failure inside the try, such as "abc" throwing NumberFormatException or an
                // exception from setRate, ends in this toast rather than a crash.
                ToastUtils.show("倍速值非法");
            }

        } else {
            ToastUtils.show("请输入倍速值");
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the last connected device's name for both the window title and the header; with no
        // device, the header reads "遥控器" and the window title is left as it was.
        if (DeviceManager.getInstance().getLastConnectInfo() != null) {
            setTitle(DeviceManager.getInstance().getLastConnectInfo().getName());
            binding.titleText.setText(DeviceManager.getInstance().getLastConnectInfo().getName());
        } else {
            binding.titleText.setText("遥控器");
        }
        setUpListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that setUpListeners added; without this, its
        // callbacks would keep updating this screen's views after the screen is destroyed.
        CastManager.getInstance().removeListener(playerListener);
    }

    @Override
    public boolean isFloatingShow() {
        return false;
    }
}
