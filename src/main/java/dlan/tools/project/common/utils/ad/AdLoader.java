/*
 * Singleton that loads GroMore ads through the mediation SDK and shows each one as soon as it
 * loads. Interstitial and reward loads take the listener set beforehand, clear it from the
 * singleton when loading starts, and forward SDK callbacks to that captured copy. Feed splash ads
 * take their listener as an argument instead. Ad unit ids come from AdManager.getGroMoreConfig(),
 * and successful interstitial and reward displays record a time through SettingSpHelper.
 */
package dlan.tools.project.common.utils.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.prefs.SettingSpHelper;
import dlan.tools.project.common.utils.LogUtils;

import java.util.List;

/**
 * GroMore 广告加载：插屏、激励视频与开屏信息流。
 * 设置的监听只用于下一次加载，加载开始时取走，失败回调里再次加载不会重复回调同一个监听
 */
public class AdLoader {
    private static final String TAG = "AdLoader";
    private static AdLoader instance;
    /**
     * Consumed by the next showInsertAd call. If it is null then, the callbacks of that load are
     * dropped.
     */
    private InsertAdListener insertAdListener;
    /**
     * Consumed by the next showReward call in the same way.
     */
    private RewardAdListener rewardListener;

    public interface InsertAdListener {
        void onInsertShow();

        void onInsertClicked();

        void onInsertClose();

        void onInsertError(String msg);
    }

    public interface RewardAdListener {
        void onAdShown();

        void onVideoClicked();

        void onAdClosed();

        void onError(String message);
    }

    public interface SplashFeedListener {
        /**
         * type is the ad's index in the loaded list, which lets callers tell the ads of one batch
         * apart.
         */
        void onFeedLoaded(GMNativeAd feedAd, int type);

        void onFeedError(String message, int code);

        void onAdClick();

        void onClose();
    }

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void setInsertAdListener(InsertAdListener listener) {
        insertAdListener = listener;
    }

    public void setRewardListener(RewardAdListener listener) {
        rewardListener = listener;
    }

    /**
     * 普通插屏
     */
    public void loadInsert(Activity activity) {
        // Uses the configured interstitial id at the 600x600 half-screen size.
        showInsertAd(activity, AdManager.getGroMoreConfig().getInsert_id(), false);
    }

    /**
     * 加载并展示插屏，full 为全屏尺寸，否则为半屏
     */
    public void showInsertAd(Activity activity, String adId, boolean full) {
        // The listener is copied and the field cleared before loading. Each listener therefore
        // serves one load, and a setInsertAdListener call made in the meantime belongs to the next
        // load.
        final InsertAdListener listener = insertAdListener;
        insertAdListener = null;
        final GMInterstitialFullAd ad = new GMInterstitialFullAd(activity, adId);
        // full asks for 1080x1920 images; otherwise the request is 600x600.
        GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(full ? 1080 : 600, full ? 1920 : 600).build();
        ad.loadAd(slot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                LogUtils.log(TAG, "插屏加载失败：" + adError.code + " " + adError.message);
                // A load failure is logged and reported through onInsertError, the same method
                // that reports show failures.
                if (listener != null) listener.onInsertError(adError.message);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // The display listener is attached only after loading succeeds, just before
                // showAd.
                ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        // The display time is saved before the caller is notified, so it is
                        // recorded even when no listener was set.
                        SettingSpHelper.saveAdTimeNewInsert();
                        if (listener != null) listener.onInsertShow();
                    }

                    @Override
                    public void onInterstitialFullShowFail(AdError adError) {
                        if (listener != null) listener.onInsertError(adError.message);
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        if (listener != null) listener.onInsertClicked();
                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        if (listener != null) listener.onInsertClose();
                    }
                });
                // The ad is shown as soon as it loads on the given activity; no loaded ad is kept
                // for later.
                ad.showAd(activity);
            }
        });
    }

    /**
     * 加载并展示激励视频
     */
    public void showReward(Activity activity, boolean muted) {
        // The same take-and-clear handoff as for interstitials, here applied to rewardListener.
        final RewardAdListener listener = rewardListener;
        rewardListener = null;
        final GMRewardAd ad = new GMRewardAd(activity, AdManager.getGroMoreConfig().getVideo_id());
        // muted decides whether the reward video starts without sound.
        ad.loadAd(new GMAdSlotRewardVideo.Builder().setMuted(muted).build(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                LogUtils.log(TAG, "激励视频加载失败：" + adError.code + " " + adError.message);
                if (listener != null) listener.onError(adError.message);
            }

            @Override
            public void onRewardVideoAdLoad() {
                ad.setRewardAdListener(new GMRewardedAdListener() {
                    @Override
                    public void onRewardedAdShow() {
                        // Saves the reward video display time before notifying the captured
                        // listener.
                        SettingSpHelper.saveAdTimeTtVideo();
                        if (listener != null) listener.onAdShown();
                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {
                        if (listener != null) listener.onError(adError.message);
                    }

                    @Override
                    public void onRewardClick() {
                        if (listener != null) listener.onVideoClicked();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        if (listener != null) listener.onAdClosed();
                    }
                });
                // Shown on the same activity as soon as loading completes.
                ad.showRewardAd(activity);
            }
        });
    }

    /**
     * 加载 count 条信息流作为开屏，第 i 条渲染成功后以 type = i 回调
     */
    public void loadFeedSplash(Activity activity, int count, SplashFeedListener listener) {
        // Uses the configured feed id. Unlike the other loaders, this listener is an argument and
        // is called without null checks, so callers must pass a non-null one.
        GMUnifiedNativeAd nativeAd = new GMUnifiedNativeAd(activity, AdManager.getGroMoreConfig().getFeed_id());
        nativeAd.loadAd(new GMAdSlotNative.Builder().setAdCount(count).build(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                for (int i = 0; i < ads.size(); i++) {
                    final GMNativeAd ad = ads.get(i);
                    // Copying i into a final local gives each ad's listener its own index, so with
                    // count 3 the successful renders report types 0, 1 and 2.
                    final int type = i;
                    ad.setNativeAdListener(new GMNativeExpressAdListener() {
                        @Override
                        public void onAdClick() {
                            listener.onAdClick();
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A render failure of any single ad goes to onFeedError, the same
                            // method a failed load uses, so it can fire once for each ad that
                            // fails.
                            listener.onFeedError(msg, code);
                        }

                        @Override
                        public void onRenderSuccess(float width, float height) {
                            listener.onFeedLoaded(ad, type);
                        }
                    });
                    // Dismissing an ad through its dislike dialog reports onClose.
                    ad.setDislikeCallback(activity, (position, value) -> listener.onClose());
                    // render starts drawing the ad, and onFeedLoaded fires only from
                    // onRenderSuccess, not from the load itself.
                    ad.render();
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                LogUtils.log(TAG, "信息流加载失败：" + adError.code + " " + adError.message);
                listener.onFeedError(adError.message, adError.code);
            }
        });
    }
}
