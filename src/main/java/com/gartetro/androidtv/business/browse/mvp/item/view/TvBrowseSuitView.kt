/*
 * A ConstraintLayout item built from tv_item_browse_suit. getView returns the view itself so a
 * recycler presenter can bind it as HasView.
 */
package com.gartetro.androidtv.business.browse.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils
import app.recycler.presenter.HasView

class TvBrowseSuitView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun getView(): TvBrowseSuitView {
        return this
    }

    companion object {
        fun create(parent: ViewGroup): TvBrowseSuitView {
            // The layout's root must be this class, or the cast throws at runtime.
            return ViewUtils.newInstance(parent, R.layout.tv_item_browse_suit) as TvBrowseSuitView
        }
    }
}
