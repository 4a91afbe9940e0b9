/*
 * Fades text in one character at a time. setText wraps the text in a SpannableString with one
 * LetterSpan per character, records the start time, sets animating and schedules a frame. onDraw
 * then sets each span's alpha from the elapsed time and keeps requesting frames until the last
 * character has finished, when it clears animating and calls the listener. spannableText,
 * startTime and animating are shared by both methods, so onDraw does nothing until setText has
 * run.
 */
package com.gartetro.keep.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.util.AttributeSet
import android.view.ViewDebug
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import app.log.Logger
import app.math.BezierInterpolator
import kotlin.math.max
import kotlin.math.min

class FadeInTextView : AppCompatTextView {

    private var spannableText: SpannableString? = null
    private var duration = 250L
    private var listener: TextAnimationListener? = null
    private var startTime = 0L
    private var animating = false
    private val interpolator by lazy {
        BezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
    }
    /**
     * Holds the text exactly as passed to setText, so getText returns it rather than the
     * span-laden copy given to the superclass.
     */
    private var text: CharSequence? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @ViewDebug.CapturedViewProperty
    override fun getText(): CharSequence? {
        return text
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animating) {
            val time = AnimationUtils.currentAnimationTimeMillis() - startTime
            val letters = spannableText!!.getSpans(0, spannableText!!.length, LetterSpan::class.java)
            val length = letters.size
            Logger.common.e("RDoe", "length:$length")
            for (i in 0 until length) {
                val letterSpan = letters[i]
                // Each character fades during its own window of length duration, starting at i *
                // duration; e.g. with duration 250 and time 600, character 2 is 100 ms in, giving
                // ratio 0.4, while character 3 is still clamped to 0.
                val timeInTransition = max(min(time - i * duration, duration), 0L)
                val ratio = timeInTransition.toFloat() / duration
                letterSpan.setAlpha(interpolator.getInterpolation(ratio))
            }
            // The whole run lasts duration * length, so the animation ends on the first frame at
            // or after that point.
            if (time < duration * length) {
                // continue
                ViewCompat.postInvalidateOnAnimation(this)
            } else {
                animating = false
                listener?.onAnimationEnd()
            }
        }
    }

    fun setListener(textViewListener: TextAnimationListener) {
        listener = textViewListener
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        this.text = text
        Logger.common.e("RDoe", "text:$text")
        val spannableText = SpannableString(text)
        val spans = spannableText.getSpans(0, spannableText.length, LetterSpan::class.java)
        for (span in spans) {
            spannableText.removeSpan(span)
        }
        listener?.onTextChanged()
        for (i in 0 until spannableText.length) {
            val span = LetterSpan()
            spannableText.setSpan(span, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannableText, TextView.BufferType.SPANNABLE)
        this.spannableText = spannableText

        animating = true
        startTime = AnimationUtils.currentAnimationTimeMillis()
        ViewCompat.postInvalidateOnAnimation(this)
    }

    inner class LetterSpan : CharacterStyle(), UpdateAppearance {

        private var alpha = 0f

        fun setAlpha(alpha: Float) {
            // Clamps to 0..0.5, so a character never passes half opacity and updateDrawState
            // writes at most 127 into the alpha byte.
            this.alpha = max(min(alpha, 0.5f), 0f)
        }

        override fun updateDrawState(tp: TextPaint) {
            // Replaces only the top alpha byte of the paint color and keeps its RGB.
            tp.color = ((alpha * 255).toInt() shl 24) or (tp.color and 0x00ffffff)
        }
    }

    interface TextAnimationListener {
        fun onTextChanged()
        fun onAnimationEnd()
    }
}
