package com.gartetro.androidtv.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.util4.AppResources
import com.gartetro.androidtv.R
import d.m.b.g_2

class TvProgressBarView : FrameLayout {
    private val controller = g_2()

    constructor(context: Context) : super(context) {
        setupIndicator()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupIndicator()
    }

    private fun setupIndicator() {
        val indicator = ProgressBar(context).apply {
            indeterminateDrawable.setColorFilter(
                AppResources.getColor(R.color.tv_white), PorterDuff.Mode.SRC_IN
            )
        }
        val size =
            AppResources.getDimensionPixelSize(R.dimen.tv_progress_view_width)
        val params = LayoutParams(size, size).apply { gravity = Gravity.CENTER }
        addView(indicator, params)
        controller.c(indicator)
    }

    fun show() = controller.a()

    fun hide() = controller.e()
}
