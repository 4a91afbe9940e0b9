/*
 * A ConstraintLayout row for one workout step that returns itself as its view through HasView and
 * is normally created from the step item layout.
 */
package com.gartetro.androidtv.business.detail.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

class TvWorkoutDetailStepView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this

    companion object {

        /**
         * The cast only succeeds when the root element of tv_item_workout_detail_step is this
         * class.
         */
        fun inflate(parent: ViewGroup): TvWorkoutDetailStepView {
            return ViewUtils.newInstance(parent, R.layout.tv_item_workout_detail_step) as TvWorkoutDetailStepView
        }
    }
}
