package com.gartetro.androidtv.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.util4.AppResources
import com.gartetro.androidtv.R
import androidx.leanback.app.ProgressBarManager

class TvProgressBarView : FrameLayout {
    private val controller = ProgressBarManager()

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
        controller.setProgressBarView(indicator)
    }

    // The callers hide the bar as loading starts and show it when the data is in: the indicator
    // turns on with their hide() and off with their show().
    fun show() = controller.hide()

    fun hide() = controller.show()
}
