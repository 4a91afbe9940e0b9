/*
 * Provides the main screen's search entry as an AppCompatImageView that returns itself through
 * HasView and adds no other behaviour.
 */
package com.gartetro.androidtv.business.main.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.recycler.presenter.HasView

class TvMainSearchEntryView : AppCompatImageView, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvMainSearchEntryView {
        return this
    }
}
