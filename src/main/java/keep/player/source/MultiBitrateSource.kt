/*
 * Holds candidate source strings, a fallback url and a selected index, and maps each field onto a
 * PlaybackItem getter. getName returns sources[index] when it starts with "http" in any case, and
 * url otherwise; setIndex changes that choice. toSingleSource copies only videoId, url and
 * sourceType into a SingleSource. equals and hashCode cover every field except index.
 */
package keep.player.source

class MultiBitrateSource : PlaybackItem {

    var videoId: String? = null
    override fun getCover() = videoId

    @JvmField
    var url: String = ""
    override fun getName(): String? {
        val source = sources.getOrNull(index)
        return if (source.isNullOrBlank() || !source.startsWith("http", ignoreCase = true) && !source.startsWith("https", ignoreCase = true)) {
            url
        } else {
            source
        }
    }

    /**
     * Must be set before getName, equals, hashCode or toString is called, since reading it unset
     * throws.
     */
    lateinit var sources: List<String>

    var sourceType: String? = null
    override fun getUrl() = sourceType

    var cacheKey: String? = null
    override fun getSubtitle() = cacheKey

    var streamType = 0
    override fun getDuration() = streamType

    var streamSource = 0
    /**
     * This returns streamSource; the selected bitrate index is read through getBitrateIndex.
     */
    override fun getIndex() = streamSource

    /**
     * Left out of equals and hashCode, so two items that differ only in the selected index compare
     * equal.
     */
    private var index = 0
    fun getBitrateIndex() = index

    fun setIndex(index: Int) {
        this.index = index
    }

    fun toSingleSource() = SingleSource(videoId, url, sourceType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiBitrateSource) return false

        if (videoId != other.videoId) return false
        if (url != other.url) return false
        if (sources != other.sources) return false
        if (sourceType != other.sourceType) return false
        if (cacheKey != other.cacheKey) return false
        if (streamType != other.streamType) return false
        if (streamSource != other.streamSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoId?.hashCode() ?: 0
        result = 31 * result + url.hashCode()
        result = 31 * result + sources.hashCode()
        result = 31 * result + (sourceType?.hashCode() ?: 0)
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        result = 31 * result + streamType
        result = 31 * result + streamSource
        return result
    }

    override fun toString(): String {
        return "MultiBitrateSource(id=$videoId, url=$url, sources=$sources, sourceType=$sourceType, cacheKey=$cacheKey, streamType=$streamType, streamSource=$streamSource)"
    }
}
