/*
 * A ConstraintLayout that returns itself as its HasView view and memoises child lookups by id, so
 * repeated findCachedView calls skip the view-tree search.
 */
package com.gartetro.androidtv.business.multimode.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

class TvUserJoinAndShowView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvUserJoinAndShowView {
        return this
    }

    /**
     * Filled lazily by findCachedView and never cleared while this view lives.
     */
    private val cachedViews = HashMap<Int, View>()

    /** The child with [id], looked up once. */
    fun findCachedView(id: Int): View = cachedViews.getOrPut(id) { findViewById(id) }

}
