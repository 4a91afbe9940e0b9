/*
 * A mutable holder whose fields feed the same getters in the same order as SingleSource, with no
 * equals or hashCode, so instances compare by identity.
 */
package keep.player.source

class MutableSingleSource : PlaybackItem {

    var sourceUrl: String? = null
    override fun getCover() = sourceUrl

    @JvmField
    var url: String? = null
    override fun getName() = url

    var sourceType: String? = null
    override fun getUrl() = sourceType

    var cacheKey: String? = null
    override fun getSubtitle() = cacheKey

    var streamType = 0
    override fun getDuration() = streamType

    var streamSource = 0
    override fun getIndex() = streamSource

}
