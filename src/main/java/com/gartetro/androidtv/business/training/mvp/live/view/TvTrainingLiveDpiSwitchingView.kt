/*
 * An AppCompatTextView that returns itself from getView, so a presenter binds straight to the text
 * view, with constructors for code and XML inflation.
 */
package com.gartetro.androidtv.business.training.mvp.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.recycler.presenter.HasView

class TvTrainingLiveDpiSwitchingView : AppCompatTextView, HasView {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The return type is narrowed to this class, so callers need no cast.
     */
    override fun getView(): TvTrainingLiveDpiSwitchingView {
        return this
    }
}
