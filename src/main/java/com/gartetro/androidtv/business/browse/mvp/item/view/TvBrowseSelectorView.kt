/*
 * A text-view item for a selector entry, inflated from tv_item_browse_selector. It exposes itself
 * through getView so presenters can work on it as a TextView.
 */
package com.gartetro.androidtv.business.browse.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils
import app.recycler.presenter.HasView

class TvBrowseSelectorView : AppCompatTextView, HasView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    override fun getView(): TvBrowseSelectorView {
        return this
    }

    companion object {
        fun create(parent: ViewGroup): TvBrowseSelectorView {
            // The cast succeeds only if the root of tv_item_browse_selector is
            // TvBrowseSelectorView.
            return ViewUtils.newInstance(parent, R.layout.tv_item_browse_selector) as TvBrowseSelectorView
        }
    }
}
