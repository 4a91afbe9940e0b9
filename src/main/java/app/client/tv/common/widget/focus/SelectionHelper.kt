package app.client.tv.common.widget.focus

import android.view.View

object SelectionHelper {

    /** Adds the views to the group; a view that takes the focus becomes the selected one. */
    fun bind(group: SelectionGroup, views: List<View>) {
        views.forEach { view ->
            group.add(view)
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) group.select(v)
            }
        }
    }
}
