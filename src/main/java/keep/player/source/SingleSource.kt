/*
 * An immutable PlaybackItem whose constructor values feed the getters: videoId to getCover, url to
 * getName, sourceType to getUrl, cacheKey to getSubtitle, streamType to getDuration and
 * streamSource to getIndex. Only url is required, and the two ints default to -1. equals and
 * hashCode compare all six fields, so equal values work as one map key.
 */
package keep.player.source

class SingleSource(
    val videoId: String? = null, // 视频id
    @JvmField val url: String,
    val sourceType: String? = null,
    val cacheKey: String? = null,
    val streamType: Int = -1,
    val streamSource: Int = -1
) : PlaybackItem {
    override fun getCover() = videoId
    override fun getName() = url
    override fun getUrl() = sourceType
    override fun getSubtitle() = cacheKey
    override fun getDuration() = streamType
    override fun getIndex() = streamSource

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSource) return false

        if (videoId != other.videoId) return false
        if (url != other.url) return false
        if (sourceType != other.sourceType) return false
        if (cacheKey != other.cacheKey) return false
        if (streamType != other.streamType) return false
        if (streamSource != other.streamSource) return false

        return true
    }

    /**
     * Uses the 31-multiplier pattern with null fields counted as 0, so items equal under equals
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = videoId?.hashCode() ?: 0
        result = 31 * result + url.hashCode()
        result = 31 * result + (sourceType?.hashCode() ?: 0)
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        result = 31 * result + streamType
        result = 31 * result + streamSource
        return result
    }

    override fun toString(): String {
        return "SingleSource(videoId=$videoId, url=$url, sourceType=$sourceType, cacheKey=$cacheKey, streamType=$streamType, streamSource=$streamSource)"
    }
}
