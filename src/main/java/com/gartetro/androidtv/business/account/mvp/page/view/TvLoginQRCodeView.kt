/*
 * A ConstraintLayout that acts as its own HasView view and remembers child views by id in a lazily
 * created map.
 */
package com.gartetro.androidtv.business.account.mvp.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.recycler.presenter.HasView

import java.util.HashMap

class TvLoginQRCodeView : ConstraintLayout, HasView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getView() = this

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        // A null entry, whether never looked up or left by a failed search, triggers a new
        // findViewById, so a missing child is searched for again on every call.
        if (cachedView == null) {
            cachedView = findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }
}
