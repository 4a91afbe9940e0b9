/*
 * Lays out an icon, a number and a unit in a horizontal row and draws over them a line through the
 * latest values added. addValue keeps a window of at most MAX_VALUES values and asks for a redraw;
 * onDraw spreads the window across the width and scales it to the height by its largest value.
 */
package com.gartetro.androidtv.business.training.mvp.multi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A value with its icon and unit, over a line chart of the latest values (heart rate, calories).
 */
class TvChartViewWithData @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val number = TextView(context).apply { setTextColor(Color.WHITE); textSize = 24f }
    private val unit = TextView(context).apply { setTextColor(Color.WHITE); textSize = 14f }
    /**
     * Oldest value first; addValue trims it from the front to MAX_VALUES.
     */
    private val values = ArrayDeque<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f }

    var iconDrawable: Drawable?
        get() = icon.drawable
        set(value) = icon.setImageDrawable(value)
    var unitText: String
        get() = unit.text.toString()
        set(value) { unit.text = value }
    var textNum: String
        get() = number.text.toString()
        set(value) { number.text = value }
    /**
     * Setting it recolors the paint and redraws, so the line takes the new color at once.
     */
    var strokeColor: Int = Color.WHITE
        set(value) { field = value; paint.color = value; invalidate() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        // LinearLayout skips onDraw by default; without this the line would never be drawn.
        setWillNotDraw(false)
        // The icon is 48 by 48 pixels, since LayoutParams sizes are in pixels, not dp.
        addView(icon, LayoutParams(48, 48))
        addView(number)
        addView(unit)
    }

    /**
     * Puts the number and unit closer together, for the narrower second chart.
     */
    fun adjustChartLayout() {
        unit.setPadding(4, 0, 0, 0)
    }

    fun addValue(value: Float) {
        values.addLast(value)
        // The loop drops the oldest values, so the 31st value added pushes out the first.
        while (values.size > MAX_VALUES) values.removeFirst()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One point makes no line, so fewer than two values draw nothing.
        if (values.size < 2) return
        // The floor of 1 keeps the division defined when every value is zero or below; e.g. with
        // values 60 and 120, 120 reaches the top and 60 sits at half height.
        val max = values.maxOrNull()!!.coerceAtLeast(1f)
        // Spacing is set for a full window, so a partial one fills only the left side: 10 values
        // on a 290-pixel width give a step of 10, and the line ends at x 90.
        val step = width.toFloat() / (MAX_VALUES - 1)
        val path = Path()
        values.forEachIndexed { index, value ->
            val x = index * step
            // Screen y grows downward, so subtracting from the height puts larger values higher.
            val y = height - value / max * height
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }

    companion object {
        private const val MAX_VALUES = 30
    }
}
