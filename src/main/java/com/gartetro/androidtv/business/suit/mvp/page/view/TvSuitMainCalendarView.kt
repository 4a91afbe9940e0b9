/*
 * A plain ConstraintLayout for the calendar area that exposes itself as the HasView view. It holds
 * no state and adds no logic.
 */
package com.gartetro.androidtv.business.suit.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

/**
 * Suit Main Calendar View
 *
 */
class TvSuitMainCalendarView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning this with the concrete type lets callers use the view without casting it.
     */
    override fun getView(): TvSuitMainCalendarView = this
}
