/*
 * Interceptor that forwards every call to an HttpLoggingInterceptor writing to the given Logger;
 * its own Level enum maps onto the library's levels by name.
 */
package dlan.tools.project.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志，交给 OkHttp 的 HttpLoggingInterceptor 输出到给定的 Logger
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        BASIC
    }

    private final HttpLoggingInterceptor delegate;

    public LoggingInterceptor(HttpLoggingInterceptor.Logger logger) {
        delegate = new HttpLoggingInterceptor(logger);
    }

    public void setLevel(Level level) {
        // Mapping is by name, so each constant here must match a HttpLoggingInterceptor.Level
        // name. Until this is called, the delegate keeps its default level, which logs nothing.
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
