/*
 * Draws a value followed by a smaller unit label on one row, sized tightly to the glyph ink of
 * both strings. Attributes supply both strings, their colours and text sizes, and the gap between
 * them. The value text uses a font loaded once from assets and shared by all instances. onMeasure
 * computes glyph bounds and sets the view to exactly that box. onDraw positions the text from
 * those cached bounds.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.util4.AppResources
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.commonui.R

class ContentUnitView : View {

    /**
     * Default text sizes in sp, used when the matching attribute is absent.
     */
    private val contentSize = 72
    private val unitSize = 14

    /**
     * The setter only invalidates. onDraw keeps using the bounds from the last onMeasure, so a new
     * string's size takes effect after the next layout pass.
     */
    var content: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var unit: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private val contentPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    /**
     * Tight glyph bounds of content relative to its baseline, filled in onMeasure and read in
     * onDraw.
     */
    private val contentBounds = Rect()
    private val unitPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unitBounds = Rect()
    /**
     * The horizontal gap in px between the value's ink and the unit.
     */
    var unitPadding = 0

    /**
     * A null attrs keeps the default paints and leaves both strings null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null)
            readAttributes(context, attrs)
        loadTypeface(context)
    }

    /**
     * Caches the typeface in the companion so the asset is read once. If creation fails,
     * keepTypeface stays null, contentPaint keeps its default font, and the next instance tries
     * again.
     */
    private fun loadTypeface(context: Context) {
        try {
            if (keepTypeface == null) {
                keepTypeface = Typeface.createFromAsset(context.assets, "font/Keep.ttf")
            }
            contentPaint.typeface = keepTypeface
        } catch (t: Throwable) {
            //ignore
        }
    }

    /**
     * Colours default to white, and sizes default to the sp constants converted to px.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentUnitView)
        content = typedArray.getString(R.styleable.ContentUnitView_contentValue)
        contentPaint.color = typedArray.getColor(R.styleable.ContentUnitView_contentColor, AppResources.getColor(R.color.white))
        contentPaint.textSize = typedArray.getDimension(R.styleable.ContentUnitView_contentSize, ViewUtils.spToPx(contentSize).toFloat())
        unit = typedArray.getString(R.styleable.ContentUnitView_unit)
        unitPaint.color = typedArray.getColor(R.styleable.ContentUnitView_unitColor, AppResources.getColor(R.color.white))
        unitPaint.textSize = typedArray.getDimension(R.styleable.ContentUnitView_unitSize, ViewUtils.spToPx(unitSize).toFloat())
        // getDimension returns px as a float, so the fraction is dropped.
        unitPadding = typedArray.getDimension(R.styleable.ContentUnitView_unitPadding, 0f).toInt()
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentValue = content
        val unitValue = unit
        if (contentValue != null && unitValue != null) {
            // The taller string's glyph top sits at y 0, and the shorter one is shifted so both
            // glyph bottoms meet. For example, with content bounds top -50 and bottom 2 and unit
            // bounds top -10 and bottom 0, content draws at baseline 50 and unit at 52, so both
            // bottoms reach 52.
            if (contentBounds.height() >= unitBounds.height()) {
                // Subtracting left starts the first glyph's ink at x 0 even when the font has side
                // bearing.
                canvas.drawText(contentValue, 0 - contentBounds.left.toFloat(), (-contentBounds.top).toFloat(), contentPaint)
                canvas.drawText(unitValue, contentBounds.width() + unitPadding.toFloat(), (contentBounds.height() - unitBounds.bottom).toFloat(), unitPaint)
            } else {
                canvas.drawText(contentValue, 0 - contentBounds.left.toFloat(), (unitBounds.height() - contentBounds.bottom).toFloat(), contentPaint)
                canvas.drawText(unitValue, contentBounds.width() + unitPadding.toFloat(), (-unitBounds.top).toFloat(), unitPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both strings must be non-empty, or the bounds are not refreshed and the view takes no
        // space. The chosen size ignores the measure specs and padding.
        if (!content.isNullOrEmpty() && !unit.isNullOrEmpty()) {
            content?.apply {
                contentPaint.getTextBounds(this, 0, this.length, contentBounds)
            }
            unit?.apply {
                unitPaint.getTextBounds(this, 0, this.length, unitBounds)
            }
            setMeasuredDimension(contentBounds.width() + unitPadding + unitBounds.width(), Math.max(contentBounds.height(), unitBounds.height()))
        } else {
            setMeasuredDimension(0, 0)
        }
    }

    companion object {
        /**
         * A process-wide cache shared by every instance, set on the first successful load.
         */
        private var keepTypeface: Typeface? = null
    }
}
