package app.core.tv.widget.text.link

import android.widget.TextView

object TextLinkUtils {

    /** Makes each text view a link the remote can focus, underlined while focused. */
    fun bind(helper: TextLinkHelper, links: List<TextView>) {
        links.forEach { link ->
            helper.add(link)
            link.isFocusable = true
            link.setOnFocusChangeListener { _, hasFocus -> helper.onFocusChanged(link, hasFocus) }
        }
    }
}
