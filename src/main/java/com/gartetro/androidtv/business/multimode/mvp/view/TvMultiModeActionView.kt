/*
 * A ConstraintLayout that exposes four child views through getters and meets HasView by returning
 * itself.
 */
package com.gartetro.androidtv.business.multimode.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView
import com.gartetro.androidtv.R

class TvMultiModeActionView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvMultiModeActionView {
        return this
    }

    /**
     * Each getter runs findViewById on every access, so these ids must exist among the inflated
     * children or the non-null return fails.
     */
    val textStart: TextView get() = findViewById(R.id.textStart)
    val textSwitch: TextView get() = findViewById(R.id.textSwitch)
    val textHelp: TextView get() = findViewById(R.id.textHelp)
    val viewRedPoint: View get() = findViewById(R.id.viewRedPoint)

}
