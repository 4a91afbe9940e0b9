package com.gartetro.androidtv.business.training.mvp.longvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

class TvTrainingLongVideoDurationView : ConstraintLayout, HasView {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Finds a child by id once and keeps it. Null results are not stored, so an absent id is
     * searched again each call.
     */
    fun viewForId(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun getView(): TvTrainingLongVideoDurationView {
        return this
    }
}
