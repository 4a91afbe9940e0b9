/*
 * Turns each kind of PlaybackItem into an ExoPlayer MediaSource. createMediaSource dispatches on
 * the item's type to one builder per kind. Every builder uses one of two factories that share the
 * same DataSource.Factory: an HLS factory for MutableSingleSource and a progressive factory for
 * all other URLs.
 */
package app.player.source

import android.net.Uri
import app.audio.priority.PriorityTaskManagerProvider
import keep.player.source.ListSource
import keep.player.source.MultiBitrateSource
import keep.player.source.MutableSingleSource
import keep.player.source.PlaybackItem
import keep.player.source.SingleSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.PriorityTaskManager

class MediaSourceFactoryImpl(
    dataSourceFactory: DataSource.Factory,
    private val loadErrorHandler: BandwidthMeter?,
    private val priorityTaskManager: PriorityTaskManager?
) : PriorityTaskManagerProvider {

    /**
     * Kotlin runs initializers in declaration order, so the init block that configures this
     * factory has to stay below it.
     */
    private val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)

    init {
        // Lets HLS preparation use the playlist's information without first loading media chunks
        // where possible.
        hlsMediaSourceFactory.setAllowChunklessPreparation(true)
    }

    private val progressiveSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)

    override fun getPriorityTaskManager(): PriorityTaskManager? {
        return priorityTaskManager
    }

    fun createMediaSource(source: PlaybackItem): MediaSource {
        // The order matters here: an item that is already a MediaSource is returned as is, even if it also
        // matches a later type.
        return when (source) {
            is MediaSource -> source
            is SingleSource -> createSingleSource(source)
            is ListSource -> createMultiUrlSource(source)
            is MultiBitrateSource -> createConcatSource(source)
            is MutableSingleSource -> createHlsSource(source)
            else -> throw IllegalArgumentException("Unsupported source type: ${source::class.java.name}")
        }
    }

    fun createMultiUrlSource(source: ListSource): MediaSource {
        val mediaSources = source.urls.map {
            progressiveSourceFactory.createMediaSource(Uri.parse(it))
        }.toTypedArray()
        // Plays the URLs one after another in list order; an empty list gives an empty
        // concatenation.
        return ConcatenatingMediaSource(*mediaSources)
    }

    fun createHlsSource(source: MutableSingleSource): MediaSource {
        // The item's name is parsed as the playlist URL.
        return hlsMediaSourceFactory.createMediaSource(Uri.parse(source.name))
    }

    fun createConcatSource(source: MultiBitrateSource): MediaSource {
        // Without a selected index, play the single source if it has a URL
        if (source.index == -1) {
            val singleSource = source.toSingleSource()
            if (!singleSource.name.isBlank()) {
                return createSingleSource(singleSource)
            }
        }
        val mediaSources = source.sources.map {
            progressiveSourceFactory.createMediaSource(Uri.parse(it))
        }.toTypedArray()
        // MergingMediaSource plays its sources together at the same time rather than in sequence.
        return MergingMediaSource(*mediaSources)
    }

    fun createSingleSource(source: SingleSource): ProgressiveMediaSource {
        // The item's name is used as the media URL.
        return progressiveSourceFactory.createMediaSource(Uri.parse(source.name))
    }
}
