/*
 * A ConstraintLayout that satisfies HasView by returning itself and is normally created through
 * inflate2 from a layout resource.
 */
package com.gartetro.androidtv.business.training.mvp.prime.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R

class TvPrimeRecyclerView : ConstraintLayout, HasView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvPrimeRecyclerView = this

    companion object {
        /**
         * Inflates with attachToRoot false, so the caller must add the view to a parent itself;
         * the cast throws ClassCastException if the layout's root is not a TvPrimeRecyclerView.
         */
        fun inflate2(parent: ViewGroup): TvPrimeRecyclerView {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.tv_training_prime_layout_recycler, parent, false) as TvPrimeRecyclerView
        }
    }
}
