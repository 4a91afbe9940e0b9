/*
 * A ConstraintLayout for the course list area that holds no state and serves as its own HasView
 * view, returned by getView.
 */
package com.gartetro.androidtv.business.suit.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

/**
 * Suit Main Course List View
 *
 */
class TvSuitMainCourseListView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    /**
     * Used when the view is inflated from a layout file, where attributes arrive through attrs.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvSuitMainCourseListView = this
}
