package app.audio.priority.analytics.report

/**
 * The video cache the next item is read through: VideoCacheManager's cache type ("course",
 * "large", "course_download"; anything else is the default cache), set from the item's subtitle.
 */
class CacheConfig {
    var cacheType: String? = null
        private set

    fun update(cacheType: String?) {
        this.cacheType = cacheType
    }
}
