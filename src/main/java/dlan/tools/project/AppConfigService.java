/*
 * Fetches remote configuration groups from the API and applies them: the ad key config, the ad
 * switch, the app parameter JSON and the search filter lists, each through its own asynchronous
 * getConfigs subscription. init starts three loaders without waiting, so responses can arrive in
 * any order, and each handler writes only its own stored value or static arrays. initSdks
 * separately sets up casting, crash reporting and full analytics from manifest meta-data, then
 * requests the device OAID. onAppConfigHook is called from loadAppConfigs; onStartHook is not
 * called in this class.
 */
package dlan.tools.project;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.config.AppConstants;
import app.config.ConfigKeys;
import app.prefs.ConstantsSpHelper;
import dlan.tools.project.base.mvp.EventBusHelper;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.common.manager.DeviceManager;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.common.utils.ad.AdManager;
import dlan.tools.project.common.utils.ad.AdSdkInitializer;
import dlan.tools.project.entity.base.BaseConfigBeen;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.entity.myconfig.AppAdKeyGroMoreConfig;
import dlan.tools.project.entity.myconfig.AppFilterConfig;

import java.util.List;

/**
 * 应用启动后加载远程配置，并初始化各SDK
 */
public class AppConfigService {

    private int mInitCount = 0;

    private int mRetryCount = 0;

    private static final String TAG = "AppConfigService";


    private void loadAdKeyConfig() {
        // Ad SDK setup happens inside this callback, so this path initialises ads only after the
        // ad key config has arrived.
        SingletonApiService.getInstance()
            .getConfigs(ConfigKeys.APP_AD_KEY_GRO_MORE)
            .subscribe(new CommonSubscriber<List<BaseConfigBeen>>(null) {
                @Override
            public void onNext(List<BaseConfigBeen> baseConfigBeens) {
                super.onNext(baseConfigBeens);
                // 遍历返回值
                for(BaseConfigBeen configBeen:baseConfigBeens){
                    // Only entries whose flag equals the requested key are used. If the list holds
                    // several such entries, each one saves its JSON and triggers initAds again.
                    if(configBeen.getFlag().equals(ConfigKeys.APP_AD_KEY_GRO_MORE)){
                        LogUtils.d(TAG, "onNext: "+configBeen.getValue());
                        AppAdKeyGroMoreConfig adKeyConfig = JsonUtils.fromJson(configBeen.getValue(), AppAdKeyGroMoreConfig.class);
                        // The saved JSON is the parsed bean serialized again, unlike
                        // loadAppConfigs, which saves the raw server text.
                        AdManager.saveGroMoreJson(JsonUtils.toJson(adKeyConfig));
                        AdSdkInitializer.initAds(App.getContext());
                    }
                }
            }
        });
    }


    /**
     * 启动后 APP配置加载，下次要用到的，或者APP需要如这些配置才能运行的
     */
    public void init() {
        // Each loader subscribes and returns at once, so the three responses are handled in
        // whatever order they arrive.
        loadAdKeyConfig();
        loadAppConfigs();
        loadSearchFilter();
    }

    /**
     * 扩展点，当前为空实现
     */
    public void onAppConfigHook() {



    }

    /**
     * 扩展点，当前为空实现
     */
    public void onStartHook() {

    }


    public void loadAppConfigs() {

        // Runs synchronously before either request below is sent.
        onAppConfigHook();

        SingletonApiService.getInstance()
                .getConfigs(ConfigKeys.APP_AD_SWITCH_CHANNEL)
                .subscribe(new CommonSubscriber<List<BaseConfigBeen>>(null) {
                    @Override
                    public void onNext(List<BaseConfigBeen> baseConfigBeens) {
                        super.onNext(baseConfigBeens);
                        // 遍历返回值
                        for(BaseConfigBeen configBeen:baseConfigBeens){
                            if(configBeen.getFlag().equals(ConfigKeys.APP_AD_SWITCH_CHANNEL)){
                                LogUtils.d(TAG, "onNext: "+configBeen.getValue());

                                // The raw server value is saved as it came.
                                AdManager.saveShowJson(configBeen.getValue());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the ad-switch request fails, an EventMessage carrying code 2 is
                        // posted on the event bus for subscribers; the parameter request below is
                        // sent regardless.
                        super.onError(e);
                        EventMessage eventMessage = EventMessage.getInstance();
                        // 添加消息
                        eventMessage.putMessage(2);

                        // 进行消息的发送
                        EventBusHelper.post(eventMessage);
                    }
                });
        // 在设备应用启动参数里去加载后台配置的一些信息
        SingletonApiService.getInstance()
                .getConfigs(ConfigKeys.APP_PARAMETER)
                .subscribe(new CommonSubscriber<List<BaseConfigBeen>>(null) {
                    @Override
                    public void onNext(List<BaseConfigBeen> baseConfigBeens) {
                        super.onNext(baseConfigBeens);
                        // 遍历返回值
                        for(BaseConfigBeen configBeen:baseConfigBeens){
                            if(configBeen.getFlag().equals(ConfigKeys.APP_PARAMETER)){
                                // Stored through ConstantsSpHelper. App.initUmengPreInit reads
                                // that stored JSON to decide whether to run Umeng pre-init.
                                ConstantsSpHelper.setAppParame(configBeen.getValue());
                            }
                        }
                    }
                });
    }

    /**
     * The Bugly and Umeng blocks catch any exception, while the casting block catches only
     * NameNotFoundException. The OAID request at the end is issued after all three blocks.
     */
    public void initSdks(Context context) {
        // 初始化各种SDK
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String leboKey = appInfo.metaData.getString("LEBO_KEY");
            String leboSecret = appInfo.metaData.getString("LEBO_SECRET");
            LogUtils.d(TAG, "initLeBoSdk：" + leboKey);
            // The bind, browse and connect callbacks go to DeviceManager and playback callbacks to
            // CastManager. All listeners, the key and the secret are set on the builder before
            // bindSdk is called last.
            DeviceManager deviceManager = DeviceManager.getInstance();
            // 乐播投屏SDK
            LelinkSourceSDK.getInstance()
                    .setBindSdkListener(deviceManager.getBindSdkListener())
                    .setBrowseResultListener(deviceManager.getBrowseListener())
                    .setConnectListener(deviceManager.getConnectListener())
                    .setNewPlayListener(CastManager.getInstance().getPlayerListener())
                    .setSdkInitInfo(context, leboKey, leboSecret)
                    .bindSdk();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 异常收集Bugly
        try {
            Bundle bundle = context
                    .getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData;
            String buglyKey = bundle.getString("BUGLY_KEY");
            // A blank or missing key skips Bugly initialisation, but the key is still logged.
            if (!StringUtils.isBlank(buglyKey)) {
                Bugly.init(context, buglyKey, false);
            }
            LogUtils.d(TAG, "bugly_key preInit："+buglyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String umengKey = appInfo.metaData.getString("UMENG_APPKEY");
            String umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            // Full Umeng init following the pre-init done in App. Its logging follows App.isDebug,
            // which also reflects the stored debug switch.
            UMConfigure.init(context, umengKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setLogEnabled(App.isDebug());
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            UMConfigure.setProcessEvent(true);
            LogUtils.d(TAG, "umeng 正式初始化：" + umengKey+"---"+umengChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 获取设备OAID，未保存过时保存
        UMConfigure.getOaid(context,
                new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String oaid) {
                        // Blank results are ignored; otherwise the OAID is saved only if none is
                        // stored yet, so the first value is kept. Example: with nothing stored, a
                        // callback with "abc" saves "abc", and a later "xyz" is dropped.
                        if (StringUtils.isBlank(oaid)) {
                            return;
                        }

                        if (StringUtils.isBlank(ConstantsSpHelper.getOaid())) {
                            ConstantsSpHelper.setOaid(oaid);
                        }
                    }
                });

    }


    /**
     * 加载搜索过滤屏蔽词
     */
    public void loadSearchFilter() {
        // Follows the same fetch pattern as the other loaders; the matching entry's JSON maps its
        // three fields onto three static arrays in AppConstants.
        SingletonApiService.getInstance().getConfigs(ConfigKeys.SEARCH_FILTER)
                .subscribe(new CommonSubscriber<List<BaseConfigBeen>>(null) {
                    @Override
                    public void onNext(List<BaseConfigBeen> baseConfigBeens) {
                        super.onNext(baseConfigBeens);
                        // 遍历返回值
                        for(BaseConfigBeen configBeen:baseConfigBeens){
                            if(configBeen.getFlag().equals(ConfigKeys.SEARCH_FILTER)){
                                AppFilterConfig filterConfig = JsonUtils.fromJson(configBeen.getValue(), AppFilterConfig.class);
                                String needStr = filterConfig.getType();
                                // Each field is split on a literal '|'; the regex escape is needed
                                // because '|' means alternation. So "a|b" gives ["a","b"], and
                                // because String.split drops trailing empty strings, "a|b|" also
                                // gives two items. A blank field leaves the previous array
                                // untouched.
                                if(!StringUtils.isBlank(needStr)) {
                                    AppConstants.blockedKeywords = needStr.split("\\|");
                                }

                                String filterStr = filterConfig.getName();
                                if(!StringUtils.isBlank(filterStr)) {
                                    AppConstants.blockedTerms = filterStr.split("\\|");
                                }

                                String onlySearchStr = filterConfig.getOnlyType();
                                if(!StringUtils.isBlank(onlySearchStr)) {
                                    AppConstants.cachedKeywords = onlySearchStr.split("\\|");
                                }
                            }
                        }
                    }
                });

    }
}
