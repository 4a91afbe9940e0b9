/*
 * Draws an integer as a row of digit images, one drawable per decimal digit. Neighbouring digits
 * overlap by 12 px at the reference height of 68. setNumber rebuilds the drawable list and its
 * unscaled total width through measureDigits, and requests layout only when that width changes.
 * onMeasure scales the width to an exact height, and onDraw scales each digit by measuredHeight /
 * referenceHeight so the layout stays proportional.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.gartetro.keep.commonui.R

class CheerNumberView : View {
    private var number = 0
    /**
     * Holds one entry per digit, left to right, and is replaced on every setNumber.
     */
    private var digitDrawables = mutableListOf<Drawable?>()
    /**
     * The height in px at which the 12 px overlap and totalWidth hold unscaled; it is also the
     * desired height when the height spec is not exact.
     */
    private var referenceHeight = 68
    /**
     * Stays 0 until setNumber runs, so the view measures to its padding alone before that.
     */
    private var totalWidth = 0
    /**
     * Indexed by digit value, so digitIds[d] is the image for digit d.
     */
    private val digitIds = intArrayOf(R.drawable.images_num_0, R.drawable.images_num_1,R.drawable.images_num_2,
            R.drawable.images_num_3, R.drawable.images_num_4, R.drawable.images_num_5, R.drawable.images_num_6,
            R.drawable.images_num_7, R.drawable.images_num_8, R.drawable.images_num_9)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun getNumber(): Int {
        return number
    }

    fun setNumber(number: Int) {
        this.number = number
        updateWidth()
    }

    /**
     * Each digit adds its intrinsic width minus 12, then 12 is added back once, because n digits
     * have n-1 overlaps. For example, two 40 px digits give 28 + 28 + 12 = 68. A digit whose
     * drawable is null is skipped.
     */
    private fun measureDigits(): Int {
        digitDrawables = mutableListOf()
        var width = 0
        number.toString().forEach {
            ContextCompat.getDrawable(context, digitIds[it.toString().toInt()])?.apply {
                digitDrawables.add(this)
                width += (this.intrinsicWidth - 12)
            }
        }
        width += 12
        return width
    }

    /**
     * Each digit is drawn at intrinsicWidth * ratio starting from x = start. With measuredHeight
     * 136 the ratio is 2, so a 40 px digit spans 80 px and the next digit starts 80 - 24 = 56 px
     * further right.
     */
    private fun drawDigits(canvas: Canvas, digits: List<Drawable?>, startIndex: Int, beginX: Int) {
        var start = beginX
        for (i in startIndex until digits.size) {
            var width = 0
            val digit = digits[i]
            digit?.apply {
                val ratio: Float = measuredHeight.toFloat() / referenceHeight
                width = (this.intrinsicWidth * ratio).toInt()
                setBounds(start, 0, start + width, measuredHeight - paddingTop - paddingBottom)
                draw(canvas)
                }
            // The 12 px overlap scales with the digits, as onMeasure scales the total width.
            start += (width - (12f * measuredHeight / referenceHeight).toInt())
        }
    }

    private fun updateWidth() {
        val newTotal = measureDigits()
        // Layout is requested only when the total width changes; the new digits are always redrawn.
        if (totalWidth != newTotal) {
            totalWidth = newTotal
            requestLayout()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Zero is never drawn, so setNumber(0) leaves the view blank even though digitDrawables
        // holds the 0 image.
        if (canvas != null && number > 0) {
            drawDigits(canvas, digitDrawables, 0, 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = referenceHeight + paddingTop + paddingBottom
        val heightResolveSpec = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0x00000001)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        // With an exact height, width scales by height / referenceHeight; an exact height of 136
        // with totalWidth 68 gives 136. Any other mode uses totalWidth unscaled.
        val desiredWidth: Int = if (heightSpecMode == MeasureSpec.EXACTLY) {
            ((MeasureSpec.getSize(heightMeasureSpec) * totalWidth).toFloat() / referenceHeight).toInt()
        } else {
            totalWidth
        }
        val desiredWidthWithPadding = desiredWidth + paddingLeft + paddingRight

        val widthResolveSpec = resolveSizeAndState(desiredWidthWithPadding, widthMeasureSpec, 0x00000001)
        setMeasuredDimension(widthResolveSpec, heightResolveSpec)
    }
}
