/*
 * A ConstraintLayout with no behaviour of its own, which implements HasView by returning itself so
 * that code expecting a HasView receives the layout directly.
 */
package com.gartetro.androidtv.business.suit.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

/**
 * Suit Main Background View
 *
 */
class TvSuitMainBackgroundView : ConstraintLayout, HasView {

    /**
     * Both constructors only pass through to ConstraintLayout; the two-argument one is the form
     * Android uses when inflating from XML.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvSuitMainBackgroundView = this
}
