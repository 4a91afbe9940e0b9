/*
 * Draws a heart rate gauge: a ring of arcCount arc segments spanning maxDegrees with its gap at
 * the bottom, the heart rate number centered inside, and a heart icon in the gap that pulses by
 * scaling. init reads attributes and builds the paints, then adds the icon and builds its
 * animator, which needs the icon to exist. onMeasure fixes the icon size, onLayout derives
 * arcBounds and places the icon, and onDraw computes the segment angles and draws the ring and
 * text. The animator starts on attach when autoPlay is set and is cancelled on detach.
 */
package com.gartetro.keep.commonui.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util4.AppResources
import com.gartetro.keep.commonui.R
import kotlin.math.min

@Suppress("DEPRECATION")
class KeepHeartRateView : ViewGroup {

    private var maxDegrees = 300F
    private var arcCount = 6
    private var arcMarginDegree = 2F
    private var arcWidth = 12F
    private var centerTextSize = 65F
    private var arcStartAngle = 0f
    private var arcSweep = 0F
    private var centerTextColor = 0
    private var iconSize = 25
    private var arcDefaultColor = 0
    private var autoPlay = false

    // 设置需要高亮的arc索引 默认最后一个高亮
    private var highlightArcIndex = 5

    private var arcColors = DEFAULT_ARC_COLORS

    private var heartRate = 200
    private lateinit var bottomHeartIcon: ImageView
    private lateinit var heartAnimator: ObjectAnimator

    private val arcBounds = RectF()
    private lateinit var arcPaint: Paint
    private lateinit var textPaint: Paint

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun setArcPaintColor(sectionIndex: Int) {
        // The size check stops an arcCount larger than arcColors from indexing past the array;
        // such a segment falls back to arcDefaultColor.
        if (sectionIndex == highlightArcIndex && sectionIndex < arcColors.size) {
            arcPaint.color = arcColors[sectionIndex]
        } else {
            arcPaint.color = arcDefaultColor
        }
    }

    fun addBottomHeartIcon(context: Context) {
        bottomHeartIcon = ImageView(context)
        bottomHeartIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_heart_rate))
        addView(bottomHeartIcon)
    }

    fun drawArcs(canvas: Canvas) {
        for (i in 0 until arcCount) {
            setArcPaintColor(i)
            arcPaint.strokeCap = Paint.Cap.BUTT
            val startAngle = arcStartAngle + i * (arcMarginDegree + arcSweep)
            canvas.drawArc(arcBounds, startAngle, arcSweep, false, arcPaint)

            // 第一个和最后一个绘制圆角端点
            if (i == 0 || i == arcCount - 1) {
                arcPaint.strokeCap = Paint.Cap.ROUND
                // Redraws half of an end segment with a round cap, the first half of the first
                // segment and the second half of the last, so only the ring's two outer ends look
                // rounded; the round cap on the inner end is covered by the butt-capped segment
                // already drawn.
                canvas.drawArc(arcBounds, if (i == 0) startAngle else startAngle + arcSweep / 2, arcSweep / 2, false, arcPaint)
            }
        }
    }

    fun drawCenterText(canvas: Canvas) {
        val paddingBottom = centerTextSize / 9
        // A negative heart rate shows the invalid placeholder string instead of a number.
        val hrText = if (heartRate < 0) {
            AppResources.getString(R.string.invalid_heart_rate_value)
        } else {
            heartRate.toString()
        }
        val x = computeTextX(arcBounds.left, arcBounds.right, textPaint)
        // The extra centerTextSize / 9 pushes the text slightly down, about 7.2 px for the default
        // size of 65.
        val y = computeTextBaseline(arcBounds.centerY(), textPaint) + paddingBottom
        canvas.drawText(hrText, x, y, textPaint)
    }

    fun computeTextX(start: Float, end: Float, paint: Paint): Float {
        return when (paint.textAlign) {
            Paint.Align.LEFT -> start
            Paint.Align.RIGHT -> end
            else -> (start + end) / 2
        }
    }

    fun computeTextBaseline(centerY: Float, paint: Paint): Float {
        // ascent is negative, so this moves the baseline below the center by half the glyph
        // height; e.g. ascent -60 and descent 15 give centerY + 22.5, which centers the glyphs
        // vertically.
        return centerY - (paint.descent() + paint.ascent()) / 2
    }

    fun setArcColors(colors: IntArray) {
        // Requires exactly one color per segment; the defaults have six, matching the default
        // arcCount.
        if (arcCount != colors.size) throw IllegalArgumentException("arcCount must be equal with arcColors.size")
        arcColors = colors
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // ViewGroup skips onDraw by default, so drawing must be enabled here for the ring and text
        // to appear.
        setWillNotDraw(false)
        // Attributes are read before the paints are built so that stroke width, text size and text
        // color use the attribute values.
        attrs?.let { readAttributes(it, context) }

        arcPaint = Paint()
        arcPaint.isAntiAlias = true
        arcPaint.color = Color.BLACK
        arcPaint.strokeWidth = arcWidth
        arcPaint.style = Paint.Style.STROKE

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = centerTextColor
        textPaint.textSize = centerTextSize
        textPaint.color = centerTextColor
        textPaint.textAlign = Paint.Align.CENTER
        val typeface = Typeface.createFromAsset(context.assets, "font/Keep.ttf")
        textPaint.typeface = typeface

        // The icon must be added before initHeartAnimator, which targets the lateinit
        // bottomHeartIcon.
        addBottomHeartIcon(context)
        initHeartAnimator()
    }

    fun readAttributes(attrs: AttributeSet, context: Context) {
        try {
            val attrArray = context.obtainStyledAttributes(attrs, R.styleable.KeepHeartRateView)
            maxDegrees = attrArray.getFloat(R.styleable.KeepHeartRateView_maxDegrees, maxDegrees)
            arcCount = attrArray.getInt(R.styleable.KeepHeartRateView_arcCount, arcCount)
            arcMarginDegree = attrArray.getFloat(R.styleable.KeepHeartRateView_arcMarginDegree, arcMarginDegree)
            arcWidth = attrArray.getDimension(R.styleable.KeepHeartRateView_arcWidth, arcWidth)
            centerTextSize = attrArray.getDimension(R.styleable.KeepHeartRateView_centerTextSize, centerTextSize)
            centerTextColor = attrArray.getColor(R.styleable.KeepHeartRateView_centerTextColor, ContextCompat.getColor(context, R.color.purple))
            arcDefaultColor = attrArray.getColor(R.styleable.KeepHeartRateView_arcDefaultColor, ContextCompat.getColor(context, R.color.iron_color))
            autoPlay = attrArray.getBoolean(R.styleable.KeepHeartRateView_autoPlay, false)
            attrArray.recycle()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun initHeartAnimator() {
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1.0f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1.0f)

        heartAnimator = ObjectAnimator.ofPropertyValuesHolder(bottomHeartIcon, scaleXHolder, scaleYHolder)
        heartAnimator.repeatCount = ValueAnimator.INFINITE
        heartAnimator.repeatMode = ValueAnimator.REVERSE
        // Each beat grows from 0.6 to full scale in 300 ms and then shrinks back in reverse,
        // repeating until cancelled.
        heartAnimator.duration = 300
        heartAnimator.interpolator = AccelerateDecelerateInterpolator()
    }

    fun startHeartAnimation() {
        heartAnimator.start()
    }

    fun stopHeartAnimation() {
        heartAnimator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) startHeartAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopHeartAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With the defaults, sweep is (300 - 5 * 2) / 6 ≈ 48.3 degrees and start is 90 + 60 / 2 =
        // 120, so the ring runs clockwise from 120 to 420 (60) degrees and its 60 degree gap is
        // centered on 90, the bottom.
        arcSweep = (maxDegrees - (arcCount - 1) * arcMarginDegree) / arcCount
        arcStartAngle = 90 + (360 - maxDegrees) / 2
        drawArcs(canvas)
        drawCenterText(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the smaller measured side so the arcs stay circular; the square is anchored at the
        // top-left and inset by padding plus arcWidth so the stroke stays inside the view.
        val chartSize = min(measuredWidth, measuredHeight)
        arcBounds.set(
            paddingLeft + arcWidth,
            paddingTop + arcWidth,
            chartSize - paddingRight - arcWidth,
            chartSize - paddingBottom - arcWidth
        )

        // 放置heart图标位置
        val iconWidth = bottomHeartIcon.measuredWidth
        val iconHeight = bottomHeartIcon.measuredHeight
        val left = (width - iconWidth) / 2
        // Centers the icon a little above the bottom of arcBounds, which lies in the ring's gap;
        // with a 25 px icon, (25 + 10) / 2 is 17 in integer math, so the icon spans bottom - 17 to
        // bottom + 8.
        val top = (arcBounds.bottom - (iconHeight + 10) / 2).toInt()
        val right = left + iconWidth
        val bottom = top + iconHeight
        bottomHeartIcon.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The icon is measured at exactly iconSize pixels, whatever size the parent allows.
        bottomHeartIcon.measure(
            MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private val TAG = KeepHeartRateView::class.java.simpleName

        private val DEFAULT_ARC_COLORS = intArrayOf(
            AppResources.getColor(R.color.gray_dd),
            AppResources.getColor(R.color.light_green_9DEDC6),
            AppResources.getColor(R.color.light_blue),
            AppResources.getColor(R.color.light_green),
            AppResources.getColor(R.color.olive_yellow),
            AppResources.getColor(R.color.light_pink)
        )
    }
}
