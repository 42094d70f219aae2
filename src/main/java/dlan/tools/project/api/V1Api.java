/*
 * Retrofit declarations for the v1 endpoints; each is a POST that sends the given body and yields
 * a BaseApiHashBean around the typed payload. ApiServiceImpl reaches them through the service from
 * createTimeoutService and unwraps each wrapper with ResponseParser.decryptTransformer.
 */
package dlan.tools.project.api;

import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;
import dlan.tools.project.entity.UserEntity;
import dlan.tools.project.entity.WxLoginApiBean;
import dlan.tools.project.entity.base.BaseApiHashBean;
import dlan.tools.project.entity.base.BaseCodeBeen;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface V1Api {

    @POST("/v1/api/wechat_login")
    Flowable<BaseApiHashBean<WxLoginApiBean>> wechatLogin(@Body RequestBody body);

    @POST("/v1/api/buy")
    Flowable<BaseApiHashBean<RewardEntityPay>> buy(@Body RequestBody body);

    /**
     * The only v1 call whose payload is a list, which is why its caller passes true to
     * decryptTransformer.
     */
    @POST("/v1/api/get_buy_info")
    Flowable<BaseApiHashBean<List<RewardEntity>>> getBuyInfo(@Body RequestBody body);

    @POST("/v1/api/user_info")
    Flowable<BaseApiHashBean<UserEntity>> getUserInfo(@Body RequestBody body);

    @POST("/v1/api/feed_back")
    Flowable<BaseApiHashBean<BaseCodeBeen>> feedBack(@Body RequestBody body);

}
