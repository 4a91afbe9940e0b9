/*
 * A ConstraintLayout list item that returns itself through HasView. Its companion builds one by
 * inflating the calendar item layout under the given parent and casting the inflated result to
 * this class.
 */
package com.gartetro.androidtv.business.suit.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

class TvSuitMainCalendarItemView : ConstraintLayout, HasView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvSuitMainCalendarItemView = this

    /**
     * The cast in create only succeeds if the inflated root is this class; any other root throws
     * ClassCastException.
     */
    companion object {
        /**
         * Inflate Xml
         *
         */
        fun create(parent: ViewGroup): TvSuitMainCalendarItemView =
                ViewUtils.newInstance(parent, R.layout.tv_item_suit_main_calendar) as TvSuitMainCalendarItemView
    }
}
