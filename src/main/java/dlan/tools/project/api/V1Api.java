package dlan.tools.project.api;

import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;
import dlan.tools.project.entity.UserEntity;
import dlan.tools.project.entity.WxLoginApiBean;
import dlan.tools.project.entity.base.BaseApiHashBean;
import dlan.tools.project.entity.base.BaseCodeBeen;

import io.reactivex.l_2;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Versioned endpoints whose responses are wrapped in BaseApiHashBean and must be decrypted before
 * use.
 */
public interface V1Api {

    @POST("/v1/api/wechat_login")
    l_2<BaseApiHashBean<WxLoginApiBean>> wechatLogin(@Body RequestBody body);

    @POST("/v1/api/buy")
    l_2<BaseApiHashBean<RewardEntityPay>> buy(@Body RequestBody body);

    @POST("/v1/api/get_buy_info")
    l_2<BaseApiHashBean<List<RewardEntity>>> getBuyInfo(@Body RequestBody body);

    @POST("/v1/api/user_info")
    l_2<BaseApiHashBean<UserEntity>> getUserInfo(@Body RequestBody body);

    @POST("/v1/api/feed_back")
    l_2<BaseApiHashBean<BaseCodeBeen>> feedBack(@Body RequestBody body);

}
