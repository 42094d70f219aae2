/*
 * Builds Retrofit services on OkHttp clients derived from one shared base client. clientBuilder
 * adds timeouts, an interceptor that sets the token header plus any extra headers on each request,
 * and the app's logging interceptor. retrofit wires in Gson conversion and RxJava 2 call adapters.
 * createService gives a RetrofitApi for any base URL, optionally without a proxy, and
 * createTimeoutService gives a V1Api on the stored base URL with a custom timeout.
 */
package dlan.tools.project.api.interceptor;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.prefs.ConstantsSpHelper;
import app.prefs.UserSpHelper;
import dlan.tools.project.App;
import dlan.tools.project.api.RetrofitApi;
import dlan.tools.project.api.V1Api;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务：每个请求带上登录 token 与调用方给的请求头
 */
public class RetrofitFactory {
    private static final RetrofitFactory instance = new RetrofitFactory();
    private static final int DEFAULT_TIMEOUT_SECONDS = 20;
    /**
     * 所有服务共用它的连接池与线程
     */
    private final OkHttpClient baseClient = new OkHttpClient();

    public static RetrofitFactory getInstance() {
        return instance;
    }

    private OkHttpClient.Builder clientBuilder(Map<String, String> headers, int timeoutSeconds) {
        // Each call returns a fresh builder, so the timeouts and interceptors set here never
        // change baseClient or other services.
        return baseClient.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on every request, so a login after the service was created
                    // is picked up; header() replaces any token header already present.
                    Request.Builder request = chain.request().newBuilder().header("token", UserSpHelper.getToken());
                    if (headers != null) {
                        // Caller headers are applied after the token, so a token entry in headers
                        // wins.
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(App.loggingInterceptor);
    }

    private Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * byPass 为 true 时不走系统代理
     */
    public RetrofitApi createService(String baseUrl, Map<String, String> headers, boolean byPass) {
        OkHttpClient.Builder builder = clientBuilder(headers, DEFAULT_TIMEOUT_SECONDS);
        if (byPass) {
            // NO_PROXY makes connections go direct, ignoring any system proxy setting.
            builder.proxy(Proxy.NO_PROXY);
        }
        return retrofit(baseUrl, builder.build()).create(RetrofitApi.class);
    }

    /**
     * V1 接口，超时为 timeoutSeconds 秒
     */
    public V1Api createTimeoutService(int timeoutSeconds) {
        // The base URL is read at call time, so a changed setting applies only to services created
        // afterwards; Retrofit rejects a base URL that does not end in /.
        return retrofit(ConstantsSpHelper.getBaseUrl(), clientBuilder(null, timeoutSeconds).build()).create(V1Api.class);
    }
}
