package app.player.cache

import android.annotation.SuppressLint
import android.content.Context
import app.storage.FileUtils2
import com.gartetro.keep.exoplayer2.upstream.cache.Cache
import h.l.b.h.h1.a0.c_2
import h.l.b.h.h1.a0.o_2
import h.l.b.h.h1.a0.p_2
import h.l.b.h.h1.a0.q_2
import h.l.b.h.v0.a
import h.l.b.h.v0.b
import java.io.File

/**
 * 512 * 1024 * 1024 = 536,870,912, computed as a Long.
 */
private const val VIDEO_CACHE_SIZE = 512 * 1024 * 1024L

@SuppressLint("StaticFieldLeak")
object VideoCacheManager {

    /**
     * init must run before any cache is first read, or the lateinit access throws.
     */
    private lateinit var context: Context

    private lateinit var databaseProvider: b

    /**
     * Each cache is built once on first access. A null result from a directory failure stays
     * cached for the process lifetime.
     */
    private val defaultCache: Cache? by lazy {
        createLruCache(FileUtils2.getVideoCacheDirectory(context))
    }

    private val largeCache: Cache? by lazy {
        createLruCache(FileUtils2.getLargeVideoCacheDirectory(context))
    }

    private val courseCache: Cache? by lazy {
        createLruCache(FileUtils2.getCourseVideoCacheDirectory(context))
    }

    /**
     * Unlike the other caches, its directory does not depend on context.
     */
    private val courseDownloadCache: Cache? by lazy {
        createNoEvictionCache(FileUtils2.getCourseVideoDownloadCacheDirectory())
    }

    private fun createNoEvictionCache(cacheDir: File): Cache? {
        val evictor = p_2()
        return createCache(cacheDir, evictor, databaseProvider)
    }

    private fun createLruCache(cacheDir: File): Cache? {
        val evictor = o_2(VIDEO_CACHE_SIZE)
        return createCache(cacheDir, evictor, databaseProvider)
    }

    fun getCacheByType(cacheType: String?): Cache? {
        // A null or unrecognised type falls back to the default cache.
        return when (cacheType) {
            "course" -> courseCache
            "large" -> largeCache
            "course_download" -> courseDownloadCache
            else -> defaultCache
        }
    }

    private fun createCache(cacheDir: File, evictor: c_2, databaseProvider: a): Cache? {
        if (!FileUtils2.ensureDirectory(cacheDir)) {
            return null
        }
        return q_2(cacheDir, evictor, databaseProvider)
    }

    fun init(context: Context) {
        this.context = context
        this.databaseProvider = b(context)
    }
}
