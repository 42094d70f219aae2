/*
 * Stand-in for GSYVideoPlayer's exo2 module (a video renderer, not served here): lets the app supply
 * the media source and the HTTP data source factory.
 */
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.util.Map;

public interface ExoMediaSourceInterceptListener {
    MediaSource getMediaSource(String dataSource, boolean isCached, boolean isLooping, boolean isPreview, File cacheDir);

    DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                                int readTimeoutMillis, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects);
}
