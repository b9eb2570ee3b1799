package source;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Map;

/** Media items and data source factories for the player's playlist items. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * The data source factory for a stream: HTTP with the item's headers and the app's user agent,
     * reporting to the bandwidth meter when one is given, read through the download cache when
     * the player's cache is enabled.
     */
    public static DataSource.Factory createDataSourceFactory(Context context, Map headers, DefaultBandwidthMeter bandwidthMeter, boolean cacheEnabled) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(androidx.leanback.transition.d_2.h(context))
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(bandwidthMeter);
        if (headers != null) {
            httpFactory.setDefaultRequestProperties((Map<String, String>) headers);
        }
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, httpFactory).setTransferListener(bandwidthMeter);
        if (!cacheEnabled) {
            return upstream;
        }
        return new CacheDataSource.Factory()
                .setCache(androidx.leanback.transition.d_2.l(context))
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /** The media item of a playlist item: its file, media id, title and the item as tag. */
    public static MediaItem toEntryBuilder(PlaylistItem item) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setUri(item.file != null ? Uri.parse(item.file) : null)
                .setTag(item);
        if (item.mediaId != null) {
            builder.setMediaId(item.mediaId);
        }
        return builder.build();
    }
}
