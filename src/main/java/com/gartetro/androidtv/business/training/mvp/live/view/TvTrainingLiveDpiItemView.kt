/*
 * A ConstraintLayout used as an item view that returns itself from getView, caches child lookups
 * by id, and is created from its own layout resource.
 */
package com.gartetro.androidtv.business.training.mvp.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

import app.recycler.presenter.HasView

class TvTrainingLiveDpiItemView : ConstraintLayout, HasView {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun findCachedView(id: Int): View? {
        // Only non-null results are cached, so an id absent from the layout is searched on every
        // call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun getView(): TvTrainingLiveDpiItemView {
        return this
    }

    companion object {
        /**
         * Inflates tv_item_live_dpi under parent via ViewUtils.newInstance; that layout's root
         * must be this class or the cast throws.
         */
        fun inflate(parent: ViewGroup) =
            ViewUtils.newInstance(parent, R.layout.tv_item_live_dpi) as TvTrainingLiveDpiItemView
    }
}
