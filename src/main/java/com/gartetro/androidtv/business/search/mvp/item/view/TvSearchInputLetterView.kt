/*
 * A text view for one letter of the search input, built from its own layout by create and handing
 * itself back as its view to presenters that work through HasView.
 */
package com.gartetro.androidtv.business.search.mvp.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.recycler.presenter.HasView
import com.gartetro.androidtv.R
import com.gartetro.keep.common.utils.ViewUtils

class TvSearchInputLetterView : AppCompatTextView, HasView {
    companion object {
        /**
         * The cast throws if the layout's root view is not this class, so the layout and this type
         * have to change together.
         */
        fun create(container: ViewGroup): TvSearchInputLetterView {
            return ViewUtils.newInstance(container, R.layout.app_view_search_input_letter) as TvSearchInputLetterView
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView(): TvSearchInputLetterView {
        return this
    }
}
