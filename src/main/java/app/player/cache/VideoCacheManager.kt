/*
 * Hands out ExoPlayer disk caches picked by a type string, each built lazily in its own directory
 * the first time it is asked for. Three caches evict least recently used content once past a size
 * cap, while the download cache never evicts. init must run before any cache is requested, because
 * creating a cache reads the stored context and database provider.
 */
package app.player.cache

import android.annotation.SuppressLint
import android.content.Context
import app.storage.FileUtils
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The cap applies to each LRU cache separately: 512 * 1024 * 1024 = 536,870,912 bytes (512 MiB),
 * so the three LRU caches together can hold up to three times this.
 */
private const val VIDEO_CACHE_SIZE = 512 * 1024 * 1024L

@SuppressLint("StaticFieldLeak")
object VideoCacheManager {

    /**
     * Set by init; reading it before init throws, since it is lateinit.
     */
    private lateinit var context: Context

    private lateinit var databaseProvider: DatabaseProvider

    /**
     * A lazy delegate keeps its first result even when that is null, so a directory that could not
     * be prepared leaves this cache null for the life of the process.
     */
    private val defaultCache: Cache? by lazy {
        createLruCache(FileUtils.getVideoCacheDir(context))
    }

    private val largeCache: Cache? by lazy {
        createLruCache(FileUtils.getLargeVideoCacheDir(context))
    }

    private val courseCache: Cache? by lazy {
        createLruCache(FileUtils.getCourseVideoCacheDir(context))
    }

    /**
     * Nothing is evicted here, so downloaded content stays until something else removes it.
     */
    private val courseDownloadCache: Cache? by lazy {
        createNoEvictionCache(FileUtils.getMultiVideosDir())
    }

    private fun createNoEvictionCache(cacheDir: File): Cache? {
        val evictor = NoOpCacheEvictor()
        return createCache(cacheDir, evictor, databaseProvider)
    }

    private fun createLruCache(cacheDir: File): Cache? {
        val evictor = LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_SIZE)
        return createCache(cacheDir, evictor, databaseProvider)
    }

    /**
     * A null type or any string not listed falls back to defaultCache.
     */
    fun getCacheByType(cacheType: String?): Cache? {
        return when (cacheType) {
            "course" -> courseCache
            "large" -> largeCache
            "course_download" -> courseDownloadCache
            else -> defaultCache
        }
    }

    private fun createCache(cacheDir: File, evictor: CacheEvictor, databaseProvider: DatabaseProvider): Cache? {
        // Gives null instead of throwing when the directory cannot be ensured, and callers see
        // this through the nullable Cache.
        if (!FileUtils.ensureDirectory(cacheDir)) {
            return null
        }
        return SimpleCache(cacheDir, evictor, databaseProvider)
    }

    fun init(context: Context) {
        this.context = context
        this.databaseProvider = ExoDatabaseProvider(context)
    }
}
