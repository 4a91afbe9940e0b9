/*
 * A brief stats panel that returns itself from HasView.getView and lets callers reach its children
 * by id.
 */
package com.gartetro.androidtv.business.datacenter.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvDataCenterBriefView : ConstraintLayout, HasView {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun getView(): TvDataCenterBriefView {
        return this
    }

    /**
     * Types the result as whatever View subtype the caller names; nothing here checks that type,
     * so a mismatch fails at the caller.
     */
    fun <T : View> getChildView(id: Int): T = findViewById(id)
}
