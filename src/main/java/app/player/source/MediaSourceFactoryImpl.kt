package app.player.source

import android.net.Uri
import app.audio.priority.PriorityTaskManagerProvider
import keep.player.source.ListSource
import keep.player.source.MultiBitrateSource
import keep.player.source.MutableSingleSource
import keep.player.source.PlaybackItem
import keep.player.source.SingleSource
import com.gartetro.keep.exoplayer2.source.MergingMediaSource
import com.gartetro.keep.exoplayer2.util.PriorityTaskManager
import h.l.b.h.d1.n_2
import h.l.b.h.d1.o0.m_2
import h.l.b.h.d1.s_2
import h.l.b.h.d1.w
import h.l.b.h.h1.f_2
import h.l.b.h.h1.k_2

class MediaSourceFactoryImpl(
    dataSourceFactory: k_2.a,
    private val loadErrorHandler: f_2?,
    private val priorityTaskManager: PriorityTaskManager?
) : PriorityTaskManagerProvider {

    /**
     * The init block below needs this initialised first, because Kotlin runs initialisers and init
     * blocks in declaration order.
     */
    private val hlsMediaSourceFactory = m_2.b(dataSourceFactory)

    init {
        hlsMediaSourceFactory.b(true)
    }

    private val progressiveSourceFactory = w.b(dataSourceFactory)

    override fun getPriorityTaskManager(): PriorityTaskManager? {
        return priorityTaskManager
    }

    fun createMediaSource(source: PlaybackItem): n_2 {
        // The order matters here: an item that is already n_2 is returned as is, even if it also
        // matches a later type.
        return when (source) {
            is n_2 -> source
            is SingleSource -> createSingleSource(source)
            is ListSource -> createMultiUrlSource(source)
            is MultiBitrateSource -> createConcatSource(source)
            is MutableSingleSource -> createHlsSource(source)
            else -> throw IllegalArgumentException("Unsupported source type: ${source::class.java.name}")
        }
    }

    /**
     * Each URL becomes its own progressive source, kept in list order.
     */
    fun createMultiUrlSource(source: ListSource): n_2 {
        val mediaSources = source.urls.map {
            progressiveSourceFactory.a(Uri.parse(it))
        }.toTypedArray()
        return s_2(*mediaSources)
    }

    fun createHlsSource(source: MutableSingleSource): n_2 {
        return hlsMediaSourceFactory.a(Uri.parse(source.primaryVideoUri))
    }

    fun createConcatSource(source: MultiBitrateSource): n_2 {
        // Without a selected index, play the single source if it has a URL
        if (source.index == -1) {
            val singleSource = source.toSingleSource()
            if (!singleSource.name.isBlank()) {
                return createSingleSource(singleSource)
            }
        }
        // For any other index, all sources are still merged, and index does not pick one.
        val mediaSources = source.sources.map {
            progressiveSourceFactory.a(Uri.parse(it))
        }.toTypedArray()
        return MergingMediaSource(*mediaSources)
    }

    fun createSingleSource(source: SingleSource): w {
        return progressiveSourceFactory.a(Uri.parse(source.name))
    }
}
