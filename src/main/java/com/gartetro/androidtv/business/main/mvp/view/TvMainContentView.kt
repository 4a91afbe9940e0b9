/*
 * Lays out the main screen's content and changes where upward focus moves between its tagged
 * children; getView hands the layout itself to HasView users.
 */
package com.gartetro.androidtv.business.main.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import app.util4.AppResources
import com.gartetro.androidtv.R

class TvMainContentView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Moving up from the settings entry jumps to the remind entry.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val id = super.focusSearch(focused, direction)
        if (direction == View.FOCUS_UP) {
            // Tags are matched by string equality with the resource text, so a child's tag must
            // hold exactly that string for the redirect to happen.
            if (id?.tag == AppResources.getString(R.string.main_top_menu_settings)) {
                // Returns null, leaving the move without a target, when no descendant carries the
                // remind tag.
                return findViewWithTag(AppResources.getString(R.string.main_top_menu_remind))
            }
        }
        return id
    }

    override fun getView(): TvMainContentView {
        return this
    }
}
