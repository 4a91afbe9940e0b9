/*
 * A ConstraintLayout that returns itself from HasView.getView; the two-argument constructor is the
 * one Android layout inflation calls when the view is declared in XML.
 */
package com.gartetro.androidtv.business.browse.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvBrowseCourseContentView : ConstraintLayout, HasView {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun getView(): TvBrowseCourseContentView {
        return this
    }
}
