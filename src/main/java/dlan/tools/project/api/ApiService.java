/*
 * Declares the network calls the app makes. One group is typed POST calls that take a ready
 * RequestBody. Two are lookups, one for configs and one for the version, that build their own
 * parameters. The rest are helpers that GET or POST an arbitrary URL and yield the reply text.
 * ApiServiceImpl implements it, and SingletonApiService forwards to one shared implementation.
 */
package dlan.tools.project.api;

import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;
import dlan.tools.project.entity.UserEntity;
import dlan.tools.project.entity.WxLoginApiBean;
import dlan.tools.project.entity.base.BaseCodeBeen;
import dlan.tools.project.entity.base.BaseConfigBeen;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Reactive API surface; every method returns a Flowable stream of the already parsed result type.
 */
public interface ApiService {
    Flowable<WxLoginApiBean> wxLogin(RequestBody body);

    Flowable<RewardEntityPay> buy(RequestBody body);

    Flowable<String> getUrl(String url);

    Flowable<List<RewardEntity>> getBuyInfo(RequestBody body);

    Flowable<String> postUrl(String url, RequestBody body);

    Flowable<UserEntity> getUserInfo(RequestBody body);

    Flowable<BaseCodeBeen> feedBack(RequestBody body);

    /**
     * Takes any number of config names, which the implementation joins into one request parameter.
     */
    Flowable<List<BaseConfigBeen>> getConfigs(String... configNames);

    Flowable<String> getPage(String url, Map<String, String> headers);

    /**
     * byPass is passed to the HTTP client factory unchanged, and its effect is decided there.
     */
    Flowable<String> getPageWithFlag(String url, Map<String, String> params, boolean byPass);

    Flowable<String> getVersion();

    Flowable<String> postPageWithFlag(String url, RequestBody body, Map<String, String> headers, boolean byPass);

    Flowable<String> postPage(String url, RequestBody body, Map<String, String> headers);
}
