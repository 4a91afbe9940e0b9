/*
 * Wraps a list of URL strings and an optional id as a PlaybackItem: getCover returns sourceId,
 * getName returns the first URL, and the other getters return null or -1. Equality and hashing use
 * sourceId and urls.
 */
package keep.player.source

class ListSource : PlaybackItem {

    var sourceId: String? = null
    override fun getCover() = sourceId

    override fun getName(): String? = urls.firstOrNull()

    override fun getUrl(): String? = null
    override fun getSubtitle(): String? = null
    override fun getIndex() = -1
    override fun getDuration() = -1

    /**
     * Must be assigned before getName, equals, hashCode or toString runs, since reading an unset
     * lateinit throws.
     */
    lateinit var urls: List<String>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListSource) return false

        if (sourceId != other.sourceId) return false
        if (urls != other.urls) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceId?.hashCode() ?: 0
        result = 31 * result + urls.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListSource(id=$sourceId, list=$urls)"
    }
}
