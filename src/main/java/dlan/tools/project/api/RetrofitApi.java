/*
 * Retrofit declarations for calls against a base URL the caller supplies. Two take a full or
 * relative URL at call time through @Url, and two go to fixed paths with app, hash and data query
 * parameters. Only getConfigs asks Retrofit for a parsed BaseCodeBeen; the other three return a
 * raw ResponseBody for callers to read.
 */
package dlan.tools.project.api;

import dlan.tools.project.entity.base.BaseCodeBeen;
import dlan.tools.project.entity.base.BaseConfigBeen;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitApi {
    @GET
    Flowable<ResponseBody> getUrl(@Url String url);

    @POST
    Flowable<ResponseBody> postUrl(@Url String url, @Body RequestBody body);

    @GET("/group/app/api/get_configs")
    Flowable<BaseCodeBeen<List<BaseConfigBeen>>> getConfigs(
            @Query("app") String app,
            @Query("hash") String hash,
            @Query("data") String data);

    @GET("/group/app/api/get_version")
    Flowable<ResponseBody> getVersion(
            @Query("app") String app,
            @Query("hash") String hash,
            @Query("data") String data);
}
