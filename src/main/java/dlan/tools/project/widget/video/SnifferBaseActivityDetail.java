/*
 * Abstract base activity that wires a GSY video player, supplied by a subclass through
 * getGSYVideoPlayer and getGSYVideoOptionBuilder, to orientation handling, lifecycle events and
 * player callbacks. A subclass must call initVideo or initVideoBuilderMode before playback so that
 * orientationUtils exists, and onPrepared enforces this. playVideo stores the url, title and
 * format on the player and starts it. initVideoBuilderMode registers the activity as the player's
 * VideoAllCallBack. On a play error with network available, the global player and cache factories
 * flip between Exo and Ijk and the player retries, once per url. Pause state is mirrored into
 * isPause and orientationUtils from both lifecycle and fullscreen clicks.
 */
package dlan.tools.project.widget.video;

import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import dlan.tools.project.base.mvp.BasePresenter;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.common.ActivityUtils;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.NetworkUtils;
import dlan.tools.project.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * T is declared only as GSYBaseVideoPlayer, but playVideo casts it to MyVideoStandard, so a
 * subclass that plays through playVideo must return that type at runtime.
 */
public abstract class SnifferBaseActivityDetail<T extends GSYBaseVideoPlayer, V extends ViewBinding, P extends BasePresenter> extends BaseActivity<V, P> implements VideoAllCallBack {
    private static final String TAG = "SnifferBaseActivityDetail";
    /**
     * Set true by onPause and onClickStopFullscreen, and false by onResume and
     * onClickResumeFullscreen.
     */
    public boolean isPause;
    /**
     * Becomes true only in onPrepared, and onDestroy releases the current player only when it is
     * true.
     */
    public boolean isPlay;
    /**
     * Null until initVideo runs, which is why most callbacks check it before use.
     */
    public MyOrientationUtils orientationUtils;
    /**
     * 是否开始过播放
     */
    public boolean isStartPrepared = false;
    /**
     * Urls that have already failed once with network available; a repeated failure returns before
     * add, so each url appears at most once.
     */
    private List<String> errorList = new ArrayList<>();

    /**
     * Lifecycle methods dereference this without a null check; only playVideo tolerates null.
     */
    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /**
     * 全屏是否全屏显示ActionBar
     *
     * @return true代表隐藏， false代表不隐藏；默认隐藏。
     */
    public boolean hideActionBarWhenFull() {
        return true;
    }

    /**
     * 是否点击全屏时隐藏状态栏，默认隐藏
     *
     * @return true代表隐藏， false代表不隐藏；
     */
    public boolean hideStatusBarWhenFull() {
        return true;
    }

    public abstract boolean getDetailOrientationRotateAuto();

    public boolean isAutoFullWithSize() {
        return false;
    }

    public void initVideo() {
        LogUtils.log(TAG, "initVideo：");
        // Orientation handling starts disabled; onEnterFullscreen enables it and onQuitFullscreen
        // disables it again.
        orientationUtils = new MyOrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);
        // If the layout has no fullscreen button, no click handler is installed and fullscreen
        // must be started some other way.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subclass hook runs only after fullscreen has already been requested.
                    showFull();
                    clickForFullScreen();
                }
            });
        }
    }

    public void initVideoBuilderMode() {
        LogUtils.log(TAG, "initVideoBuilderMode：");
        initVideo();
        // initVideo runs first so that orientationUtils exists before build attaches this activity
        // as the callback, which onPrepared requires.
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public void playVideo(final String title, String url, final String format) {
        playVideo(title, url, format, null);
    }

    public void showFull() {
        LogUtils.log(TAG, "showFull：");
        // resolveByClick is called only when getIsLand() is not 1, so the screen is not rotated
        // again when it is already in that state.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
        getGSYVideoPlayer().startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    public void playVideo(final String title, String url, final String format, Map<String, String> headers) {
        LogUtils.log(TAG, "playVideo：" + title + "   " + url + "   " + format);
        if (getGSYVideoPlayer() == null) return;
        // 设置属性
        MyVideoStandard player = (MyVideoStandard) getGSYVideoPlayer();
        player.setUrl(url);
        player.setTitle(title);
        player.setVideoFormat(format);
        GSYBaseVideoPlayer currentPlayer = getGSYVideoPlayer().getCurrentPlayer();
        // A blank title falls back to the text already shown in the title view; for example, a
        // title of "" keeps the current caption.
        String videoName = StringUtils.isBlank(title) ? currentPlayer.getTitleTextView().getText().toString() : title;
        // Resetting before setUp clears the previous playback state so the new url starts fresh.
        currentPlayer.onVideoReset();
        if (headers != null) {
            currentPlayer.setMapHeadData(headers);
        }
        // The second argument of setUp asks to cache while playing; it is false only while the
        // global play manager is Exo2PlayerManager, which onPlayError can change.
        currentPlayer.setUp(url, !(PlayerFactory.getPlayManager() instanceof Exo2PlayerManager), videoName);
        currentPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log(TAG, "onPause：");
        // Pausing is skipped when ActivityUtils reports the activity as inactive, and the same
        // check guards onResume.
        if (ActivityUtils.isActive(this)) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            if (orientationUtils != null)
                orientationUtils.setIsPause(true);
            isPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log(TAG, "onResume：");
        if (ActivityUtils.isActive(this)) {
            getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
            if (orientationUtils != null)
                orientationUtils.setIsPause(false);
            isPause = false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log(TAG, "onDestroy：");
        // A player that never reached onPrepared is not released individually, but
        // releaseAllVideos below still runs.
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        LogUtils.log(TAG, "onBackPressed：");
        // If backFromWindowFull returns true, the back press only leaves fullscreen and the
        // activity stays open.
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtils.log(TAG, "onPrepared：");
        // Throws NullPointerException with this message if neither init method was called.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        isPlay = true;
        // The ad is requested on every prepare, including retries started by onPlayError.
        AdManager.showRewardOrFullAd(this);

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtils.log(TAG, "onQuitFullscreen：");
        // When the player is in the error state inside a GSYPlayerActivity, leaving fullscreen
        // closes the activity instead of restoring portrait.
        if (getGSYVideoPlayer().getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR && this instanceof GSYPlayerActivity) {
            finish();
            return;
        }
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
            orientationUtils.setEnable(false);
        }
    }


    @Override
    public void onComplete(String url, Object... objects) {
        LogUtils.log(TAG, "onComplete：");
    }



    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtils.log(TAG, "onClickStop：");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtils.log(TAG, "onEnterFullscreen：");
        if (orientationUtils != null) {
            orientationUtils.setEnable(true);
        }
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtils.log(TAG, "onClickStartThumb：");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtils.log(TAG, "onClickBlank：");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtils.log(TAG, "onClickBlankFullscreen：");
    }


    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.log(TAG, "onPlayError：");
        // Without network only a toast is shown: the url is not recorded and no retry happens.
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // Example: url A fails under Exo, so it is recorded, the kernel switches to Ijk and
            // playback retries; if A fails again, this toast appears and the kernel stays the
            // same.
            for (String errorUrl : errorList) {
                if (errorUrl.equals(url)) {
                    Toast.makeText(this, "播放失败，请点击右上角刷新线路或切换播放源", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            errorList.add(url);
            // 改变播放内核
            if (PlayerFactory.getPlayManager() instanceof Exo2PlayerManager) {
                LogUtils.log(TAG, "onPlayError：切换ijk");
                PlayerFactory.setPlayManager(IjkPlayerManager.class);
                CacheFactory.setCacheManager(ProxyCacheManager.class);
            } else {
                LogUtils.log(TAG, "onPlayError：切换exo");
                PlayerFactory.setPlayManager(Exo2PlayerManager.class);
                CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
            }
            // The retry reuses the url and headers already set on the player and only resets and
            // restarts it.
            GSYVideoView currentPlayer = getGSYVideoPlayer().getCurrentPlayer();
            currentPlayer.onVideoReset();
            currentPlayer.startPlayLogic();
        }
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtils.log(TAG, "onClickStartError：");
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtils.log(TAG, "onClickStartIcon：");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtils.log(TAG, "onClickResume：");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtils.log(TAG, "onClickStopFullscreen：");
        // Pausing from fullscreen requests an interstitial ad, then pauses the same way onPause
        // does.
        AdManager.showInsertAd(this);
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null)
            orientationUtils.setIsPause(true);
        isPause = true;
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtils.log(TAG, "onClickResumeFullscreen：");
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null)
            orientationUtils.setIsPause(false);
        isPause = false;
    }


    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtils.log(TAG, "onClickSeekbar：");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtils.log(TAG, "onClickSeekbarFullscreen：");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtils.log(TAG, "onAutoComplete：");
    }


    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtils.log(TAG, "onEnterSmallWidget：");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtils.log(TAG, "onTouchScreenSeekVolume：");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtils.log(TAG, "onTouchScreenSeekPosition：");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtils.log(TAG, "onTouchScreenSeekLight：");
    }


    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtils.log(TAG, "onStartPrepared：");
        // Never reset to false by this class, so it stays true after the first prepare.
        this.isStartPrepared = true;
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtils.log(TAG, "onQuitSmallWidget：");
    }

}
