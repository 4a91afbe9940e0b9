/*
 * Wraps one text item of the main screen's top menu that returns itself through HasView; the
 * companion builds items from a layout resource instead of calling a constructor.
 */
package com.gartetro.androidtv.business.main.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

class TvMainTopMenuItemView : AppCompatTextView, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvMainTopMenuItemView {
        return this
    }

    companion object {
        /**
         * The cast throws ClassCastException unless the view ViewUtils.newInstance builds from
         * lay_item_item_man_left_menu is a TvMainTopMenuItemView.
         */
        fun create(parent: ViewGroup) =
            ViewUtils.newInstance(parent, R.layout.lay_item_item_man_left_menu) as TvMainTopMenuItemView
    }
}
