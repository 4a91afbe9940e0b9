/*
 * A ConstraintLayout that satisfies HasView by returning itself, so code that takes a HasView gets
 * this same layout back from getView.
 */
package com.gartetro.androidtv.business.training.mvp.prime.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvPrimeContentView : ConstraintLayout, HasView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvPrimeContentView = this
}
