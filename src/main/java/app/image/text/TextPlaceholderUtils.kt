package app.image.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.image.options.data.CacheKey

/**
 * The avatar shown when a picture fails to load: the first character of the key's text, white on a
 * filled circle.
 */
object TextPlaceholderUtils {

    fun isTextValid(text: String?): Boolean = !text.isNullOrBlank()

    fun createTextDrawable(key: CacheKey, size: Int, textSize: Int): Drawable =
        TextDrawable(key.key.trim().take(1).uppercase(), size, textSize)

    private class TextDrawable(val text: String, val size: Int, textSize: Int) : Drawable() {
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x6F, 0x6C, 0x8E) }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            this.textSize = textSize.toFloat()
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val x = bounds.exactCenterX()
            val y = bounds.exactCenterY()
            canvas.drawCircle(x, y, minOf(bounds.width(), bounds.height()) / 2f, circlePaint)
            canvas.drawText(text, x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }

        override fun getIntrinsicWidth() = size

        override fun getIntrinsicHeight() = size

        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
            textPaint.colorFilter = colorFilter
        }

        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
