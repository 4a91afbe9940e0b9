package com.gartetro.androidtv.business.summary.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

/**
 * Returns itself as the view, so presenters bind straight to this layout.
 */
class TvSummaryTrainBaseInfoView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this
}
