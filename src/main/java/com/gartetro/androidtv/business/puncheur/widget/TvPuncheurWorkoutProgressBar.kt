/*
 * Draws a horizontal bar for a workout split into weighted steps: a background fill, a progress
 * fill from the left, and thin dividers where each step ends. Setting stepData sums its weights
 * into stepTotal, which onDraw uses to place the dividers. Setting currentProgress or calling
 * setDarkBg triggers a redraw, and nothing is drawn until stepData is non-null and non-empty.
 */
package com.gartetro.androidtv.business.puncheur.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.gartetro.androidtv.R
import app.util4.AppResources as ResourceUtils

class TvPuncheurWorkoutProgressBar : View {
    private var stepTotal: Int = 0
    var currentProgress: Float = 0f
        set(value) {
            // Clamps to the 0..1 range so the fill never exceeds the view width; for example 1.4
            // becomes 1 and -0.2 becomes 0.
            field = when {
                value > 1 -> 1f
                value < 0 -> 0f
                else -> value
            }
            invalidate()
        }

    private var paint: Paint? = null

    var stepData: IntArray? = null
        set(value) {
            field = value

            // stepTotal is recomputed only for a non-null array; assigning null keeps the old sum,
            // but onDraw then returns before using it.
            if (value != null) {
                stepTotal = 0
                for (i in 0 until value.size) {
                    stepTotal += value[i]
                }
            }
        }

    var colorBgLight = ResourceUtils.getColor(R.color.light_white)
    private var colorBgDark = ResourceUtils.getColor(R.color.dark_bg)
    private var currentBgColor = colorBgLight
    private var progressColor = ResourceUtils.getColor(R.color.primary_gold_color)
    private var dividerColor = ResourceUtils.getColor(R.color.light_white)

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    fun initPaint() {
        // Clears the willNotDraw flag so the framework calls onDraw for this view.
        setWillNotDraw(false)
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val data = stepData ?: return
        if (data.isEmpty()) {
            return
        }

        val width = measuredWidth
        val height = measuredHeight.toFloat()
        paint?.let {
            // bg
            it.color = currentBgColor
            canvas.drawRect(0f, 0f, width.toFloat(), height, it)

            // progress
            val progressWidth = currentProgress * width
            it.color = progressColor
            canvas.drawRect(0f, 0f, progressWidth, height, it)

            // divider
            val stepSize = stepData?.size ?: 0
            var dx = 0f
            for (i in 0 until stepSize) {
                val step = stepData?.get(i) ?: 0
                // Dividers mark only interior boundaries: with stepData [2, 3, 5], stepTotal 10
                // and width 200, dx is 40 when i is 1 and 100 when i is 2, giving 3 px bars inset
                // 6 px top and bottom.
                if (i > 0) {
                    it.color = dividerColor
                    val dividerWidth = 1.5f
                    canvas.drawRect(dx - dividerWidth, 6f, dx + dividerWidth, height - 6f, it)
                }
                dx += (step * 1.0f / stepTotal) * width
            }
        }
    }

    /**
     * 此方法是通用组件，用于在dark bg时设置为true，使用dark bg的ux
     */
    fun setDarkBg(isDarkBg: Boolean) {
        currentBgColor = if (isDarkBg) colorBgDark else colorBgLight
        invalidate()
    }
}
