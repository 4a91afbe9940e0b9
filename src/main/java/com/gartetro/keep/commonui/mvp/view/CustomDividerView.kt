/*
 * FrameLayout that implements HasView by returning itself, so code typed against HasView gets this
 * layout; it adds no behaviour of its own.
 */
package com.gartetro.keep.commonui.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.recycler.presenter.HasView

class CustomDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HasView {

    override fun getView(): View = this
}
