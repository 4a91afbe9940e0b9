/*
 * A constraint layout for the search input area, with constructors for code and XML inflation,
 * that returns itself as its view for HasView presenters.
 */
package com.gartetro.androidtv.business.search.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.HasView

class TvSearchInputView : ConstraintLayout, HasView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvSearchInputView {
        return this
    }
}
