package app.client.tv.common.widget.focus

import android.view.View

/**
 * Views of which one at a time is selected: the last one that had the focus, so the group shows
 * where the focus comes back to.
 */
class SelectionGroup {

    private val views = mutableListOf<View>()

    fun add(view: View) {
        views.add(view)
    }

    fun select(selected: View) {
        views.forEach { it.isSelected = it === selected }
    }
}
