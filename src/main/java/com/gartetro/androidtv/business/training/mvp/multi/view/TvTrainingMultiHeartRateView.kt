/*
 * A ConstraintLayout that returns itself from getView and keeps each child it looks up by id in a
 * map, so later lookups of the same id skip findViewById.
 */
package com.gartetro.androidtv.business.training.mvp.multi.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

/**
 * One user's heart-rate and calorie panel of the multi-user training screens.
 */
class TvTrainingMultiHeartRateView : ConstraintLayout, HasView {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> viewForId(id: Int): T {
        // The cast is unchecked: the caller's T must match the child's real class, or a
        // ClassCastException surfaces where the result is used.
        return (viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }) as T
    }

    override fun getView(): TvTrainingMultiHeartRateView {
        return this
    }
}
