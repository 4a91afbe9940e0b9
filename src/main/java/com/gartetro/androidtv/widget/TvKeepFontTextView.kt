/*
 * An AppCompatTextView that draws in a font loaded from the app's assets. The font is created once
 * and cached in the companion, and the subpixel and anti-alias paint flags are added.
 */
package com.gartetro.androidtv.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.log.Logger

class TvKeepFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttrs) {
    init {
        applyTypeface(context)
    }

    private fun applyTypeface(context: Context) {
        // Any failure, such as a missing asset, is only logged: the view keeps its default
        // typeface and the cache stays null, so the next instance tries loading the font again.
        try {
            if (Companion.typeface == null) {
                Companion.typeface = Typeface.createFromAsset(context.assets, "font/Keepfont2019.ttf")
            }
            paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            setTypeface(Companion.typeface)
        } catch (e: Throwable) {
            Logger.i("font", e, "apply typeface error: ")
        }
    }

    companion object {
        // Shared by all instances so the font asset is loaded only once.
        private var typeface: Typeface? = null
    }
}
