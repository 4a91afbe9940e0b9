/*
 * A day entry view for the data center list that returns itself from HasView.getView and is
 * created from its own layout through the companion inflate helper under a given parent.
 */
package com.gartetro.androidtv.business.datacenter.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

/**
 * Day log
 *
 */
class TvDataCenterItemDayView : ConstraintLayout, HasView {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    companion object {
        fun inflate(parent: ViewGroup): TvDataCenterItemDayView {
            // The cast needs the view built for this layout to be a TvDataCenterItemDayView,
            // otherwise it throws ClassCastException.
            return ViewUtils.newInstance(parent, R.layout.tv_item_data_center_list_day) as TvDataCenterItemDayView
        }
    }

    override fun getView(): TvDataCenterItemDayView {
        return this
    }
}
