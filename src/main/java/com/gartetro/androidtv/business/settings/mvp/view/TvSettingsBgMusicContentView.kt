/*
 * Lays out the background-music settings content as a ConstraintLayout that acts as its own view
 * under the HasView contract used by presenters.
 */
package com.gartetro.androidtv.business.settings.mvp.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvSettingsBgMusicContentView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvSettingsBgMusicContentView {
        return this
    }
}
