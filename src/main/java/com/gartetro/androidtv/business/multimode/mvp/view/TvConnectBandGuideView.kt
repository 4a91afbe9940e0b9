/*
 * A ConstraintLayout with no behaviour of its own; it meets HasView by returning itself from
 * getView.
 */
package com.gartetro.androidtv.business.multimode.mvp.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

class TvConnectBandGuideView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    /**
     * Needed for inflation from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvConnectBandGuideView {
        return this
    }

}
