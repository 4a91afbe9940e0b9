/*
 * A ConstraintLayout item built from tv_item_browse_live_course. getView returns the same instance
 * so a HasView presenter can bind it.
 */
package com.gartetro.androidtv.business.browse.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils
import app.recycler.presenter.HasView

class TvBrowseIxbeVexView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun getView(): TvBrowseIxbeVexView {
        return this
    }

    companion object {
        fun create(parent: ViewGroup): TvBrowseIxbeVexView {
            // A root view of any other class in tv_item_browse_live_course makes this cast throw
            // ClassCastException.
            return ViewUtils.newInstance(parent, R.layout.tv_item_browse_live_course) as TvBrowseIxbeVexView
        }
    }
}
