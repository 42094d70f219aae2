/*
 * Factory that builds ExoPlayer HTTP data sources with a user agent, connect and read timeouts and
 * a cross-protocol redirect setting, all taken from the constructor. The base factory passes its
 * default request properties to createDataSourceInternal, which hands them to each new source.
 */
package dlan.tools.project.widget.video;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * 播放器的 HTTP 数据源工厂：带上 UA、超时与默认请求头
 */
public class GSYExoHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;
    @Nullable
    private final TransferListener listener;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    /**
     * When true, redirects between HTTP and HTTPS are followed.
     */
    private final boolean allowCrossProtocolRedirects;

    public GSYExoHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener, int connectTimeoutMillis,
                                       int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.listener = listener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        DefaultHttpDataSource dataSource = new DefaultHttpDataSource(userAgent, connectTimeoutMillis, readTimeoutMillis,
                allowCrossProtocolRedirects, defaultRequestProperties);
        // A null listener is allowed, in which case no transfer listener is attached to the
        // source.
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
