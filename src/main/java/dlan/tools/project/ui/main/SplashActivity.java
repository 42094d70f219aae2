/*
 * Runs the launch screen: it sets up startup config, then shows the privacy agreement popup on a
 * first launch, asks for permissions, or goes straight to runApp. runApp picks one startup ad
 * style from the ad switches and ad IDs: a native feed, a full or half interstitial, or a standard
 * splash. A splash load failure or timeout falls back to the half interstitial, and an
 * interstitial error falls back to the feed. The shared countdown timer (replaced by initDown,
 * stopped by cancelDown) moves the user on when it runs out, and ad clicks cancel it. The paused,
 * stopped and adClicked flags decide whether the ad listener or onResume does the navigating, and
 * ad close, skip, failure and timer end all lead to goToMain.
 */
package dlan.tools.project.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.config.AppConstants;
import app.prefs.ConstantsSpHelper;
import app.prefs.SettingSpHelper;

import dlan.tools.project.base.mvp.ActivityStack;
import dlan.tools.project.base.mvp.BasePresenter;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.imuxuan.floatingview.FloatingView;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.cylavex.xwebview.sniffer.CountDownUtil;
import com.umeng.analytics.MobclickAgent;

import dlan.tools.project.AppConfigService;
import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.PermissionHelper;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.common.utils.ad.AdLoader;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.databinding.ActivitySplashBinding;
import dlan.tools.project.entity.PermissionModel;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.entity.myconfig.AppAdKeyGroMoreConfig;
import dlan.tools.project.entity.myconfig.AppAdSwitchBeen;
import dlan.tools.project.widget.AgreementConfirmPopupView;

import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, BasePresenter> {

    /**
     * Intent extra key read in onCreate into isLogout; when it is true, goToMain always starts the
     * main screen instead of just finishing this one.
     */
    public static final String EXTRA_IS_LOGOUT = "IS_LOGOUT";

    private static final String LOG_TAG = "SdkAdUtils TTMediationSDK SplashActivity";
    /**
     * Load timeout in milliseconds passed to the splash ad slot; when it runs out, the SDK calls
     * onAdLoadTimeout rather than a success or fail callback.
     */
    private static final int AD_TIMEOUT_MS = 6000;

    /**
     * Created with this activity at construction; onActivityResult and onRequestPermissionsResult
     * are forwarded to it, and onDestroy releases it.
     */
    private PermissionHelper permissionHelper = new PermissionHelper(this);
    private AppConfigService startupHelper = new AppConfigService();
    /**
     * Set in onStop and never cleared in this class, so any later onResume after the agreement has
     * been accepted sends the user to the main screen.
     */
    private boolean stopped;
    private GMSplashAd splashAd;
    /**
     * Set only after a standard splash ad is shown, from its network platform ID; together with
     * paused and adClicked it decides whether dismissal waits for onResume.
     */
    private boolean isPlatformSix = false;
    private boolean adClicked = false;
    private boolean paused = false;
    /**
     * One timer shared by the interstitial and feed paths; it stays null until the first initDown,
     * so cancelDown and startDown check for null.
     */
    private CountDownUtil countDown;
    private boolean isLogout = false;
    /**
     * Listener for the standard splash: dismiss, skip and show failure all end in goToMain, while
     * a click only records adClicked for the dismiss and resume logic.
     */
    private GMSplashAdListener splashAdListener =  new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            adClicked = true;
            AdManager.logClick(0, true);
            LogUtils.log(LOG_TAG, "onAdClicked");
        }

        @Override
        public void onAdDismiss() {
            LogUtils.log(LOG_TAG, "onAdDismiss");
            //点击后离开界面的情况交给onResume进入主界面
            if (isPlatformSix && paused && adClicked) {
                return;
            }
            goToMain();
        }

        @Override
        public void onAdShow() {
            AdManager.logClick(0, false);
            LogUtils.log(LOG_TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            if (adError != null) {
                logMessage("开屏广告展示失败：" + adError.message);
                LogUtils.log(LOG_TAG, "onAdShowFail" + adError.message);
            }
            goToMain();
        }

        @Override
        public void onAdSkip() {
            LogUtils.log(LOG_TAG, "onAdSkip");
            goToMain();
        }
    };

    /**
     * On logout the new task flags clear the existing task, so this splash becomes the root of a
     * fresh task; the same boolean is also passed as an extra for onCreate.
     */
    public static void invoke(Context context, boolean isLogout) {
        Intent starter = new Intent(context, SplashActivity.class);
        if (isLogout) {
            //添加二次启动的Flag标志
            starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(EXTRA_IS_LOGOUT, isLogout);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent arriving while this isn't the task root means the app is already
        // running underneath, so the new splash finishes at once and the existing task shows
        // instead.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives false, which is what a normal launcher start gets.
            isLogout = intent.getBooleanExtra(EXTRA_IS_LOGOUT, false);
        }
        if (startupHelper == null) {
            startupHelper = new AppConfigService();
        }
        //初始化
        startupHelper.init();
        startupHelper.onStartHook();

        // The true branch is a repeat launch, with the agreement already accepted. Market builds
        // skip the permission prompt, and other builds ask again on every launch.
        if (SettingSpHelper.isInitialReadme()) {
            if (ConstantsSpHelper.getAppParame().isIs_market()) {
                //如果是市场包启动
                LogUtils.log(LOG_TAG, "是市场的包，二次启动直接进入app，不再获取权限");
                runApp();
            } else {
                //如果是其他渠道启动，二次启动动态获取权限
                LogUtils.log(LOG_TAG, "不是市场的包，二次获取权限");
                requestPermissions();
            }
        } else {
            //首次启动需要展示用户隐私协议
            showAgreementDialog();
        }

        binding.appName.setText(R.string.app_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so permissionHelper can process results for the request it made; it owns the
        // permission flow and its callback.
        permissionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed without calling super, so the user can't leave the splash
        // mid-ad or mid-agreement.
        return;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log(LOG_TAG, "onPause：");
        // Stays true once set; the dismiss/resume hand-off reads it together with adClicked and
        // isPlatformSix.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log(LOG_TAG, "onStop：");
        stopped = true;
    }

    @Override
    public void onResume() {
        LogUtils.log(LOG_TAG, "onResume：");
        // This runs only after the agreement has been accepted, so resuming while the agreement
        // popup is up never navigates away.
        if (SettingSpHelper.isInitialReadme()) {
            // Having been fully hidden, for example behind an ad's landing page, the splash goes
            // straight on to the main screen on return instead of showing a stale ad.
            if (stopped) goToMain();
            // Second half of the deferral in onAdDismiss: a clicked platform-6 ad resumes here and
            // goes to main, unless the line above already did.
            else if (isPlatformSix&&paused&&adClicked)
                goToMain();
        }
        // super is called after the navigation check, so goToMain may already have started the
        // main screen or finished this one by then.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log(LOG_TAG, "onDestroy：");
        // Ad views are removed from the container before the splash ad itself is destroyed.
        binding.splashContainer.removeAllViews();
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (permissionHelper != null) {
            permissionHelper.destroy();
        }
    }

    /**
     * Whole-app shutdown: the timer is cancelled first so its finish can't trigger goToMain
     * mid-teardown, then the casting SDK, floating view, video cache, queued event messages and
     * analytics session are released before every stacked activity is finished.
     */
    public void onFinish() {
        cancelDown();
        LelinkSourceSDK.getInstance().unBindSdk();
        FloatingView.get().remove();
        GSYVideoManager.instance().clearAllDefaultCache(this);
        EventMessage.getInstance().removeAllMessage();
        MobclickAgent.onKillProcess(this);
        ActivityStack.getInstance().finishAllActivity();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void goToMain() {
        LogUtils.log(LOG_TAG, "goToMainActivity：");
        // Cancelling here means a timer that fires later can't run goToMain a second time.
        cancelDown();
        binding.splashContainer.removeAllViews();
        // Example: on a warm start with the main screen still alive and no logout, finishing
        // simply reveals it. After a logout the task was cleared, so a new main screen is always
        // started.
        if (ActivityStack.getInstance().getActivity(MainActivity.class) != null && !isLogout) {
            LogUtils.log(LOG_TAG, "finish(); -> SplashActivity");
            finish();
        } else {
            LogUtils.log(LOG_TAG, "MainActivity.invoke(this);");
            MainActivity.invoke(this);
        }
    }

    private void requestPermissions() {
        if (permissionHelper == null) permissionHelper = new PermissionHelper(this);
        //权限请求回调
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // 100 matches the request code passed to requestPermissions below; other codes are
                // ignored.
                if (requestCode == 100) {
                    //权限处理完成，进入app
                    runApp();
                }
            }

            @Override
            public void onDenied(int requestCode) {
                // Denial still proceeds to runApp, so the app runs with whatever permissions were
                // granted.
                if (requestCode == 100) {
                    //权限被拒绝也照常进入app
                    runApp();
                }
            }
        });
        // Market builds request only the basic set, and other builds request the full required
        // set.
        PermissionModel[] permissionModels;
        //判断是否为市场包
        if (ConstantsSpHelper.getAppParame().isIs_market()) {
            //市场只获取基本权限
            permissionModels = AppConstants.BASIC_PERMISSIONS;
        } else {
            //非市场获取所有权限
            permissionModels = AppConstants.REQUIRED_PERMISSIONS;
        }
        permissionHelper.requestPermissions(100, permissionModels);
    }

    private void showAgreementDialog() {
        // Back and outside taps can't dismiss it, so the only way forward is the agreement
        // listener; until the user agrees, the splash stays on this popup.
        AgreementConfirmPopupView confirmPopupView = new AgreementConfirmPopupView(this);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .asCustom(confirmPopupView)
                .show();
        // The listener is attached right after show(); its callback fires only on a user tap, so
        // nothing is missed.
        confirmPopupView.setListener(new AgreementConfirmPopupView.IAgreenmetListener() {
            @Override
            public void onClickYes() {
                //同意协议，申请权限
                requestPermissions();
            }
        });
    }

    private void runApp() {
        // SDKs are initialised before the privacy config is set and before any ad is requested.
        startupHelper.initSdks(this);
        //让广告SDK正常加载广告
        GMMediationAdSdk.updatePrivacyConfig(new GMPrivacyConfig() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }
        });
        // With ads turned off, the user goes straight to the main screen with no countdown.
        if (!AdManager.isAdShown()) {
            LogUtils.log(LOG_TAG, "runApp：" + 2);
            goToMain();
        } else {
            AppAdSwitchBeen adSwitch = AdManager.getShowConfig();
            AppAdKeyGroMoreConfig adID = AdManager.getGroMoreConfig();
            // Priority runs feed, then full interstitial, then half interstitial, then standard
            // splash. Each needs its switch on and a non-blank ID. Example: feed off, full on but
            // with a blank ID, half on with an ID, gives the half interstitial.
            if (adSwitch.isTt_splash_feed_list() && !StringUtils.isBlank(adID.getFeed_id())) {
                LogUtils.log(LOG_TAG, "runApp：启动开屏 信息流");
                showFeedSplash();
            } else if (adSwitch.isTt_splash_insert_new_full() && !StringUtils.isBlank(adID.getNew_insert_id_full())) {
                LogUtils.log(LOG_TAG, "runApp：启动开屏 插屏样式-全屏");
                //标记主界面当前为全屏插屏开屏
                MainActivity mainActivity = (MainActivity) ActivityStack.getInstance().getActivity(MainActivity.class);
                if (mainActivity != null) mainActivity.isFullSplashFlag = true;
                loadInsertAd(adID.getNew_insert_id_full());
            } else if (adSwitch.isTt_splash_insert_new_half() && !StringUtils.isBlank(adID.getNew_insert_id_half())) {
                LogUtils.log(LOG_TAG, "runApp：启动开屏 插屏样式-半屏");
                loadInsertAd(adID.getNew_insert_id_half());
            } else if (adSwitch.isTt_splash() && !StringUtils.isBlank(adID.getSplash_id())) {
                LogUtils.log(LOG_TAG, "runApp：启动开屏 普通开屏");
                loadSplashAd(adID.getApp_key(), adID.getSplash_id(), adID.getSplash_bottom_id());
            } else {
                LogUtils.log(LOG_TAG, "runApp：不显示广告 进入app");
                goToMain();
            }

            // The skip listener is bound whichever branch ran; tvSkip visibility and text are
            // driven by the ad callbacks.
            binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.log(LOG_TAG, "onClick：点击了跳过按钮");
                    goToMain();
                }
            });
        }
    }

    private void loadSplashAd(String groID, String codeId, String bottomCodeID) {
        // Any running countdown is stopped; the standard splash starts no timer of its own and
        // relies on the SDK timeout and its listener.
        cancelDown();
        //创建开屏广告实例
        splashAd = new GMSplashAd(this, codeId);
        //设置开屏广告状态监听
        splashAd.setAdSplashListener(splashAdListener);

        //创建开屏广告请求参数
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setSplashPreLoad(true)
                //设置静音参数，true是静音，false是非静音
                .setMuted(false)
                .setVolume(0.0f)
                .setTimeOut(AD_TIMEOUT_MS)
                .setSplashButtonType(1)
                //市场包为1，其他为0
                .setDownloadType(ConstantsSpHelper.getAppParame().isIs_market() ? 1 : 0)
                .build();
        //设置开屏adn 底部图片ID
        PangleNetworkRequestInfo bottomId = new PangleNetworkRequestInfo(groID, bottomCodeID);
        // The bottom request info gives the SDK a fallback network slot alongside the main code
        // ID.
        splashAd.loadAd(adSlot, bottomId, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                // On timeout the flow falls back to the half interstitial, which brings its own
                // 12-tick countdown.
                logMessage("开屏广告加载超时");
                LogUtils.log(LOG_TAG, "开屏广告加载超时.......");
                if(splashAd!=null){
                    //获取开屏广告的所有加载信息
                    LogUtils.log(LOG_TAG, "ad load infos: "+splashAd.getAdLoadInfoList());
                }
                //开屏广告加载超时，改为加载半屏插屏
                loadInsertAd(AdManager.getGroMoreConfig().getNew_insert_id_half());
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if(splashAd!=null){
                    //判断开屏广告是否有bidding的信息
                    List<GMAdEcpmInfo> adEcpmInfos = splashAd.getMultiBiddingEcpm();
                    // Bidding details are only logged; they don't affect which ad is shown.
                    if (adEcpmInfos != null) {
                        //可以查看具体的bidding信息
                        for (GMAdEcpmInfo info :
                                adEcpmInfos) {
                            LogUtils.log(LOG_TAG, "多阶+client相关信息 " +
                                    "AdNetworkPlatformId"+info.getAdNetworkPlatformId()+
                                    "  AdNetworkRitId:"+info.getAdNetworkRitId()+
                                    "  ReqBiddingType:"+info.getReqBiddingType()+
                                    "  PreEcpm:"+info.getPreEcpm()+
                                    "  LevelTag:"+info.getLevelTag()+
                                    "  ErrorMsg:"+info.getErrorMsg()
                            );
                        }
                    }
                    // The ad is shown before its platform ID is read, so isPlatformSix is set
                    // before any click or dismiss callback can check it.
                    splashAd.showAd(binding.splashContainer);
                    isPlatformSix = splashAd.getAdNetworkPlatformId() == 6;
                    LogUtils.log(LOG_TAG, "开屏：广告ID："+splashAd.getAdNetworkRitId()
                            +"  preEcpm: "+splashAd.getPreEcpm()+"  平台ID： "+splashAd.getAdNetworkPlatformId()
                    );
                    // The ad ID, pre-eCPM and platform ID are shown to the user in a toast as well
                    // as logged.
                    ToastUtils.show("开屏：广告ID："+splashAd.getAdNetworkRitId()
                            +"  preEcpm: "+splashAd.getPreEcpm()+"  平台ID： "+splashAd.getAdNetworkPlatformId());
                    if(splashAd!=null){
                        LogUtils.log(LOG_TAG, "ad load infos: "+splashAd.getAdLoadInfoList());
                    }
                }
                LogUtils.log(LOG_TAG, "load splash ad success ");
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // The fail path falls back to the half interstitial, the same as the timeout path.
                ToastUtils.show("load splash ad error : " + adError.code + ", " + adError.message);
                LogUtils.log(LOG_TAG, "load splash ad error : " + adError.code + ", " + adError.message + "");
                if(splashAd!=null){
                    //获取开屏广告的所有加载信息
                    LogUtils.log(LOG_TAG, "ad load infos: "+splashAd.getAdLoadInfoList());
                }
                //开屏广告加载失败，改为加载半屏插屏
                loadInsertAd(AdManager.getGroMoreConfig().getNew_insert_id_half());
            }
        });
    }

    private void loadInsertAd(String adId) {
        // The listener is attached before showInsertAd so that callbacks from this show reach it.
        AdLoader adLoader = AdLoader.getInstance();
        adLoader.setInsertAdListener(new AdLoader.InsertAdListener() {
            @Override
            public void onInsertShow() {
                LogUtils.log(LOG_TAG, "开屏：onInsertShow：展示了 启动倒计时");
                if (countDown != null) {
                    // Once the ad is visible, the 12-tick wait is cut to a 5-tick total, matching
                    // the toast text below.
                    countDown.setTotalDuration(5);
                }
                binding.tvSkip.setVisibility(View.VISIBLE);
                Toast.makeText(SplashActivity.this, "正在加载桌面...5秒后自动进入APP", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInsertClicked() {
                LogUtils.log(LOG_TAG, "开屏：onInsertClicked：点击了 取消倒计时");
                // A click stops the timer and replaces the countdown text with a plain skip label,
                // so the user leaves manually or through close.
                cancelDown();
                binding.tvSkip.setVisibility(View.VISIBLE);
                binding.tvSkip.setText("跳过");
            }

            @Override
            public void onInsertClose() {
                LogUtils.log(LOG_TAG, "开屏进入主界面：onInsertClose：");
                goToMain();
            }

            @Override
            public void onInsertError(String msg) {
                ToastUtils.show("普通开屏：onInsertError：" + msg);
                LogUtils.log(LOG_TAG, "普通开屏：onInsertError：" + msg);
                // An interstitial error falls back to the feed, whose own error callback goes to
                // the main screen, so the fallback chain ends there.
                showFeedSplash();
            }
        });
        // A 12-tick timer is started right after the request; if no ad shows or closes before it
        // ends, its finish calls goToMain.
        adLoader.showInsertAd(this, adId, false);
        initDown(12);
        startDown();
    }

    private void showFeedSplash() {
        LogUtils.log(LOG_TAG, "开屏-信息流");
        // Both containers are made visible because the loaded ad's type picks which one receives
        // its view.
        binding.splashContainer.setVisibility(View.VISIBLE);
        binding.splashContainer2.setVisibility(View.VISIBLE);
        AdLoader.getInstance().loadFeedSplash(this, 2, new AdLoader.SplashFeedListener() {
            @Override
            public void onFeedLoaded(GMNativeAd feedAD,int type) {
                binding.tvSkip.setVisibility(View.VISIBLE);
                LogUtils.log(LOG_TAG, "开屏-信息流：" + type);
                // Type 0 fills the first container and type 1 the second. Any other type adds no
                // view but still shows skip and shortens the timer.
                if (type == 0) {
                    binding.splashContainer.removeAllViews();
                    binding.splashContainer.addView(feedAD.getExpressView());
                } else if(type == 1){
                    binding.splashContainer2.removeAllViews();
                    binding.splashContainer2.addView(feedAD.getExpressView());
                }
                if (countDown != null) {
                    // As with the interstitial, a loaded feed cuts the remaining wait to a 5-tick
                    // total.
                    countDown.setTotalDuration(5);
                }
            }


            @Override
            public void onFeedError(String message, int code) {
                LogUtils.log(LOG_TAG, "开屏-信息流进入主界面：onAdError：");
                goToMain();
            }

            @Override
            public void onAdClick() {
                LogUtils.log(LOG_TAG, "开屏-信息流点击了：onAdClick：");
                cancelDown();
                binding.tvSkip.setVisibility(View.VISIBLE);
                binding.tvSkip.setText("跳过");
            }

            @Override
            public void onClose() {
                LogUtils.log(LOG_TAG, "开屏-信息流进入主界面：onClose：");
                goToMain();
            }

        });
        // The same 12-tick fallback timer as the interstitial path; it caps how long a slow feed
        // load can hold the splash.
        initDown(12);
        startDown();
    }

    private void logMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Safe to call before any timer exists, since countDown stays null until initDown.
     */
    public void cancelDown() {
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Each call replaces countDown and cancels a timer started earlier, so that one can't finish
     * later. Tick and finish work is posted to the UI thread because it touches views.
     */
    public void initDown(int count) {
        cancelDown();
        // The count passed in is the total handed to CountDownUtil; both callers pass 12, and ad
        // shows later shorten it to 5 through setTotalDuration.
        countDown = CountDownUtil.getCountDownTimer(count).setTickDelegate(new CountDownUtil.TickDelegate() {
                    @Override
                    public void onTick(final int time) {
                        LogUtils.log(LOG_TAG, "倒计时onTick: " + time);
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each tick rewrites the skip label with the remaining count,
                                // until a click replaces it with the plain skip text.
                                binding.tvSkip.setText(time + "秒后自动跳过");
                            }
                        });
                    }
                })
                .setFinishDelegate(new CountDownUtil.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        LogUtils.log(LOG_TAG, "倒计时结束onFinish()");
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The finish route reaches the main screen through goToMain, which
                                // cancels the timer and clears the ad views first.
                                goToMain();
                            }
                        });
                    }
                });
    }

    public void startDown() {
        // Calling this before initDown does nothing; it starts only the timer most recently
        // created.
        if (countDown != null) {
            countDown.start();
        }
    }
}
