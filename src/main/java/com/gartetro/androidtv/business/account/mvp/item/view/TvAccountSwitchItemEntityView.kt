/*
 * A ConstraintLayout item view that returns itself from getView, so a presenter binds straight to
 * it; inflate builds it from the tv_item_account_switch_entity layout.
 */
package com.gartetro.androidtv.business.account.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

class TvAccountSwitchItemEntityView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this

    companion object {
        /**
         * The cast holds only when that layout's root element is this class; any other root throws
         * ClassCastException here.
         */
        fun inflate(parent: ViewGroup) =
            ViewUtils.newInstance(parent, R.layout.tv_item_account_switch_entity) as TvAccountSwitchItemEntityView
    }
}
