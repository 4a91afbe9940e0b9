package app.audio.priority

import android.content.Context
import app.audio.priority.analytics.report.CacheConfig
import app.player.cache.VideoCacheManager
import app.player.network.NetworkClientManager
import app.player.source.MediaSourceFactoryImpl
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.PriorityTaskManager

/**
 * Builds the media sources of the video player: each item is read through the video cache that
 * [cacheConfig] names, over an HTTP data source.
 */
class VideoCacheSourceFactory(private val context: Context) {

    private val cacheConfig = CacheConfig()

    fun cacheConfig() = cacheConfig

    fun mediaSource() = MediaSourceFactoryImpl(DataSource.Factory { createDataSource() }, null, PriorityTaskManager())

    private fun createDataSource(): DataSource {
        val upstream = DefaultDataSourceFactory(context, NetworkClientManager.userAgent).createDataSource()
        val cache = VideoCacheManager.getCacheByType(cacheConfig.cacheType) ?: return upstream
        return CacheDataSource(cache, upstream)
    }
}
