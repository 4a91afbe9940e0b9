package app.view.effect

import android.view.View

/**
 * The focus effect of a remote-navigable view: it grows by focusScale while it has the focus.
 */
class ViewEffect(val focusScale: Float = 1.05f)

fun applyViewEffect(effect: ViewEffect, views: List<View>) {
    views.forEach {
        it.setOnFocusChangeListener { view, hasFocus ->
            val scale = if (hasFocus) effect.focusScale else 1f
            view.animate().scaleX(scale).scaleY(scale).start()
        }
    }
}
