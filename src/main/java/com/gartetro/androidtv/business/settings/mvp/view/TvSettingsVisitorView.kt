/*
 * ConstraintLayout for the visitor settings entry that acts as its own HasView view and changes
 * one focus move near the login text.
 */
package com.gartetro.androidtv.business.settings.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R

class TvSettingsVisitorView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Moving focus up from the login text leaves the view without a new focus target
    override fun focusSearch(focused: View?, direction: Int): View? {
        // The login text is looked up on every search and compared by reference; focus is cleared
        // first so nothing stays highlighted when returning null ends the search.
        if (focused == findViewById<TextView>(R.id.textLogin) && direction == View.FOCUS_UP) {
            focused?.clearFocus()
            return null
        }
        return super.focusSearch(focused, direction)
    }

    override fun getView(): TvSettingsVisitorView {
        return this
    }
}
