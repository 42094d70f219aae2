/*
 * Wraps one ApiServiceImpl in a lazily built static singleton and forwards every ApiService call
 * to it unchanged, so all callers share one entry point. Each method only returns the delegate's
 * Flowable, and nothing is added, cached or moved to another thread here. Results, errors and
 * schedulers are therefore exactly those of the delegate.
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

public class SingletonApiService implements ApiService{
    /**
     * Stays null until the first getInstance call and is written only inside its synchronized
     * block.
     */
    private static volatile SingletonApiService instance;
    /**
     * Set only by the private constructor, which getInstance calls with a new ApiServiceImpl; no
     * other code assigns it, so the delegate does not change after construction.
     */
    private ApiService delegate;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private SingletonApiService(ApiService delegate){
        this.delegate = delegate;
    }

    /**
     * Double-checked locking creates the instance lazily on first call; the field is volatile, so
     * the unsynchronized first read sees only a fully built instance.
     */
    public static SingletonApiService getInstance(){
        if(null == instance){
            synchronized (SingletonApiService.class){
                // Checking again inside the lock stops two threads that both saw null from each
                // building an instance.
                if(null == instance){
                    instance = new SingletonApiService(new ApiServiceImpl());
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<WxLoginApiBean> wxLogin(RequestBody body) {
        return delegate.wxLogin(body);
    }

    @Override
    public Flowable<RewardEntityPay> buy(RequestBody body) {
        return delegate.buy(body);
    }

    @Override
    public Flowable<String> getUrl(String url) {
        return delegate.getUrl(url);
    }

    @Override
    public Flowable<List<RewardEntity>> getBuyInfo(RequestBody body) {
        return delegate.getBuyInfo(body);
    }

    @Override
    public Flowable<String> postUrl(String url, RequestBody body) {
        return delegate.postUrl(url,body);
    }

    @Override
    public Flowable<UserEntity> getUserInfo(RequestBody body) {
        return delegate.getUserInfo(body);
    }

    @Override
    public Flowable<BaseCodeBeen> feedBack(RequestBody body) {
        return delegate.feedBack(body);
    }

    @Override
    public Flowable<List<BaseConfigBeen>> getConfigs(String... configNames) {
        // The varargs array is passed on as is, so the delegate sees the same names in the same
        // order.
        return delegate.getConfigs(configNames);
    }

    @Override
    public Flowable<String> getPage(String url, Map<String, String> headers) {
        return delegate.getPage(url,headers);
    }

    @Override
    public Flowable<String> getPageWithFlag(String url, Map<String, String> params, boolean byPass) {
        return delegate.getPageWithFlag(url,params,byPass);
    }

    @Override
    public Flowable<String> getVersion() {
        return delegate.getVersion();
    }

    @Override
    public Flowable<String> postPageWithFlag(String url, RequestBody body, Map<String, String> headers, boolean byPass) {
        return delegate.postPageWithFlag(url,body,headers,byPass);
    }

    @Override
    public Flowable<String> postPage(String url, RequestBody body, Map<String, String> headers) {
        return delegate.postPage(url,body,headers);
    }
}
