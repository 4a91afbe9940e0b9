package app.marker

/** A page as the analytics report it; the page tracker fills in the referrer. */
class PageInfo @JvmOverloads constructor(
    val pageName: String?,
    val params: Map<String, Any?>? = null
) {
    var referrer: String = ""
    var autoTrack: Boolean = false
    var isIgnored: Boolean = false
    var isHighPriority: Boolean = false
}
