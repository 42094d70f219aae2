/*
 * Builds each ApiService call as a Retrofit request and turns the reply into the promised type.
 * The typed calls go through the V1Api service, and ResponseParser.decryptTransformer unwraps
 * their replies. The config and version lookups first put the version code and channel into JSON,
 * encrypt it with CryptoUtils and send it as query parameters. The URL helpers read the whole
 * reply body into a String. Every chain ends with ResponseParser.schedulersTransformer, and the
 * base URL is read from ConstantsSpHelper on each call rather than stored in a field.
 */
package dlan.tools.project.api;

import dlan.tools.project.App;
import dlan.tools.project.api.interceptor.RetrofitFactory;
import dlan.tools.project.api.utils.ResponseParser;
import dlan.tools.project.common.utils.AppInfo;
import dlan.tools.project.common.utils.ChannelUtils;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.common.utils.LogUtils;
import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;
import dlan.tools.project.entity.UserEntity;
import dlan.tools.project.entity.WxLoginApiBean;
import dlan.tools.project.entity.base.BaseCodeBeen;
import dlan.tools.project.entity.base.BaseConfigBeen;

import app.prefs.ConstantsSpHelper;

import crypto.CryptoUtils;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApiServiceImpl implements ApiService{

    /**
     * Used by getUrl, postUrl, getConfigs and getVersion, which need neither an extra map nor the
     * byPass flag.
     */
    private RetrofitApi getBaseService(String baseUrl) {
        return getServiceWithFlag(baseUrl,null,false);
    }

    /**
     * The map goes into createService's params slot, and getPage and postPage hand their headers
     * map in here; byPass is fixed to false.
     */
    private RetrofitApi getServiceWithParams(String baseUrl, Map<String, String> params) {
        RetrofitFactory retrofitFactory = RetrofitFactory.getInstance();
        return retrofitFactory.createService(baseUrl, params, false);
    }

    /**
     * Full form of the two helpers above; only getPageWithFlag and postPageWithFlag supply a
     * byPass chosen by the caller.
     */
    private RetrofitApi getServiceWithFlag(String baseUrl, Map<String, String> params, boolean byPass) {
        RetrofitFactory retrofitFactory = RetrofitFactory.getInstance();
        return retrofitFactory.createService(baseUrl, params, byPass);
    }

    /**
     * All five V1 calls get their service here with the argument 12; no base URL is passed, so the
     * host for these calls is not chosen by this class.
     */
    private V1Api getV1Api(){
        return RetrofitFactory.getInstance().createTimeoutService(12);
    }

    private V1Api getV1ApiByVersion(int version){
        return RetrofitFactory.getInstance().createTimeoutService(version);
    }
    @Override
    public Flowable<WxLoginApiBean> wxLogin(RequestBody body) {
        // decryptTransformer unwraps the BaseApiHashBean reply into one WxLoginApiBean; false
        // marks a single object rather than a list (compare getBuyInfo).
        return this.getV1Api().wechatLogin(body)
                .compose(ResponseParser.decryptTransformer(WxLoginApiBean.class, false))
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<RewardEntityPay> buy(RequestBody body) {
        return this.getV1Api().buy(body)
                .compose(ResponseParser.decryptTransformer(RewardEntityPay.class, false))
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> getUrl(String url) {
        // ResponseBody.string() reads the whole body into memory and closes it, so the stream
        // carries the raw reply text; a relative url resolves against the stored base URL.
        return this.getBaseService(ConstantsSpHelper.getBaseUrl()).getUrl(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<List<RewardEntity>> getBuyInfo(RequestBody body) {
        // The flag is true only here, matching the List<RewardEntity> result; the other decrypting
        // calls pass false for single objects.
        return this.getV1Api().getBuyInfo(body)
                .compose(ResponseParser.decryptTransformer(RewardEntity.class, true))
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> postUrl(String url, RequestBody body) {
        // Same raw-text handling as getUrl, but sends body as a POST to url.
        return this.getBaseService(ConstantsSpHelper.getBaseUrl()).postUrl(url, body)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<UserEntity> getUserInfo(RequestBody body) {
        return this.getV1Api().getUserInfo(body)
                .compose(ResponseParser.decryptTransformer(UserEntity.class, false))
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<BaseCodeBeen> feedBack(RequestBody body) {
        // The reply is unwrapped to a BaseCodeBeen itself rather than to a more specific type.
        return this.getV1Api().feedBack(body)
                .compose(ResponseParser.decryptTransformer(BaseCodeBeen.class, false))
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<List<BaseConfigBeen>> getConfigs(String... configNames) {
        // Each name is followed by a "||" separator, the last one included: names "a" and "b" give
        // "a||b||", and no names give an empty string.
        StringBuffer conf = new StringBuffer();
        for (int i = 0; i < configNames.length; i++) {
            conf.append(configNames[i]).append("||");
        }

        // The config list travels in one JSON payload together with the app's version code and
        // channel.
        Map<String, String> params = new HashMap<>();
        params.put("configs", conf.toString());
        params.put("code", String.valueOf(AppInfo.getVersionCode(App.getContext())));
        params.put("channel", ChannelUtils.getChannel(App.getContext()));

        String sourceData = JsonUtils.toJson(params);
        LogUtils.log("App", "getConfigLists加密前参数: " + sourceData);

        // The app name and the CryptoUtils hash go out unencrypted as the app and hash query
        // parameters, while the encrypted JSON goes as data.
        String appName = AppInfo.getAppName(App.getContext());
        byte[] key = CryptoUtils.getKey();
        byte[] iv = CryptoUtils.getIv();
        String ensign = CryptoUtils.getHash();
        // Key and IV are fetched from CryptoUtils again for each request.
        String encryptData = CryptoUtils.encrypt(sourceData,key,iv);
        // responseTransformer takes the BaseCodeBeen<List<BaseConfigBeen>> that Retrofit parses
        // and emits the inner list, unlike getVersion, which returns raw text.
        return this.getBaseService(ConstantsSpHelper.getBaseUrl()).getConfigs(appName, ensign, encryptData)
                .compose(ResponseParser.responseTransformer())
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> getPage(String url, Map<String, String> headers) {
        // headers travels as createService's params map, and byPass stays false.
        return this.getServiceWithParams(ConstantsSpHelper.getBaseUrl(), headers).getUrl(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> getPageWithFlag(String url, Map<String, String> params, boolean byPass) {
        // byPass is forwarded unchanged to RetrofitFactory.createService.
        return this.getServiceWithFlag(ConstantsSpHelper.getBaseUrl(), params, byPass).getUrl(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> getVersion() {
        // Uses the same encrypted query scheme as getConfigs, minus the configs field, so the JSON
        // holds only code and channel.
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(AppInfo.getVersionCode(App.getContext())));
        params.put("channel", ChannelUtils.getChannel(App.getContext()));

        String sourceData = JsonUtils.toJson(params);
        LogUtils.log("App", "getVersion加密前参数: " + sourceData);

        String appName = AppInfo.getAppName(App.getContext());
        byte[] key = CryptoUtils.getKey();
        byte[] iv = CryptoUtils.getIv();
        String ensign = CryptoUtils.getHash();
        String encryptData = CryptoUtils.encrypt(sourceData,key,iv);

        // The reply is not parsed here; subscribers get the body text exactly as received.
        return this.getBaseService(ConstantsSpHelper.getBaseUrl()).getVersion(appName, ensign, encryptData)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> postPageWithFlag(String url, RequestBody body, Map<String, String> headers, boolean byPass) {
        // POST counterpart of getPageWithFlag, with the same byPass forwarding.
        return this.getServiceWithFlag(ConstantsSpHelper.getBaseUrl(), headers, byPass).postUrl(url, body)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }

    @Override
    public Flowable<String> postPage(String url, RequestBody body, Map<String, String> headers) {
        // POST counterpart of getPage, with headers again used as the params map.
        return this.getServiceWithParams(ConstantsSpHelper.getBaseUrl(), headers).postUrl(url, body)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                })
                .compose(ResponseParser.schedulersTransformer());
    }
}
