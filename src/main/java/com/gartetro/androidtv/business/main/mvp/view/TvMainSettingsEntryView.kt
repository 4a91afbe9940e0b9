/*
 * Provides the main screen's settings entry as a ConstraintLayout that returns itself through
 * HasView and adds no behaviour of its own.
 */
package com.gartetro.androidtv.business.main.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvMainSettingsEntryView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvMainSettingsEntryView {
        return this
    }
}
