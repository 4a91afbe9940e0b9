/*
 * A ConstraintLayout that acts as its own HasView view and caches child lookups by id for the
 * presenter binding it.
 */
package com.gartetro.androidtv.business.training.mvp.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

class TvTrainingLiveOnlinePeopleView : ConstraintLayout, HasView {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun findCachedView(id: Int): View? {
        // The first lookup of an id searches the subtree and stores a hit; misses are not stored.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun getView(): TvTrainingLiveOnlinePeopleView {
        return this
    }
}
