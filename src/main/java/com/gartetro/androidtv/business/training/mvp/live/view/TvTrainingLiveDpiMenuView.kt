/*
 * A ConstraintLayout that returns itself from getView so a presenter can bind to it, with the
 * constructors for creation in code and for XML inflation.
 */
package com.gartetro.androidtv.business.training.mvp.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

class TvTrainingLiveDpiMenuView : ConstraintLayout, HasView {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The return type is narrowed to this class, so callers need no cast.
     */
    override fun getView(): TvTrainingLiveDpiMenuView {
        return this
    }
}
