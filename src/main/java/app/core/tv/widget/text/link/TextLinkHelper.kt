package app.core.tv.widget.text.link

import android.widget.TextView

/**
 * Holds the text links of one screen; the focused one is drawn underlined.
 */
class TextLinkHelper {

    private val links = mutableListOf<TextView>()

    fun add(link: TextView) {
        links.add(link)
    }

    fun onFocusChanged(link: TextView, hasFocus: Boolean) {
        if (link in links) {
            link.paint.isUnderlineText = hasFocus
            link.invalidate()
        }
    }
}
