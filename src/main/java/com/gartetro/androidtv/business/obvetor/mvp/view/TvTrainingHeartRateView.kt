/*
 * A ConstraintLayout that implements HasView by returning itself, so a presenter can use this
 * layout directly as its view.
 */
package com.gartetro.androidtv.business.obvetor.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvTrainingHeartRateView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun getView(): TvTrainingHeartRateView {
        return this
    }
}
