/*
 * A stateless ConstraintLayout for the header whose getView returns the layout itself, so it can
 * be passed wherever a HasView is expected.
 */
package com.gartetro.androidtv.business.suit.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

/**
 * Suit Main Header View
 *
 */
class TvSuitMainHeaderView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The return type is narrowed to this class so callers get the header without a cast.
     */
    override fun getView(): TvSuitMainHeaderView = this
}
