package dlan.tools.project.api;

import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;
import dlan.tools.project.entity.UserEntity;
import dlan.tools.project.entity.WxLoginApiBean;
import dlan.tools.project.entity.base.BaseCodeBeen;
import dlan.tools.project.entity.base.BaseConfigBeen;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Reactive API surface; every method returns an l_2 stream of the already parsed result type.
 */
public interface ApiService {
    l_2<WxLoginApiBean> wxLogin(RequestBody body);

    l_2<RewardEntityPay> buy(RequestBody body);

    l_2<String> getUrl(String url);

    l_2<List<RewardEntity>> getBuyInfo(RequestBody body);

    l_2<String> postUrl(String url, RequestBody body);

    l_2<UserEntity> getUserInfo(RequestBody body);

    l_2<BaseCodeBeen> feedBack(RequestBody body);

    /**
     * Each name is joined into one request field, so order and duplicates are sent as given.
     */
    l_2<List<BaseConfigBeen>> getConfigs(String... configNames);

    l_2<String> getPage(String url, Map<String, String> headers);

    /**
     * byPass is handed to RetrofitFactory.createService; params here travel the same path that
     * getPage uses for headers.
     */
    l_2<String> getPageWithFlag(String url, Map<String, String> params, boolean byPass);

    l_2<String> getVersion();

    l_2<String> postPageWithFlag(String url, RequestBody body, Map<String, String> headers, boolean byPass);

    l_2<String> postPage(String url, RequestBody body, Map<String, String> headers);
}
