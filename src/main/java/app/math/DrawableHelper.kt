package app.math

import android.widget.TextView
import androidx.core.content.ContextCompat

object DrawableHelper {
    /** Puts the drawable, at its own size, to the right of the text (0 removes it). */
    @JvmStatic
    fun setDrawableRight(textView: TextView, resId: Int) {
        val drawable = if (resId == 0) null else ContextCompat.getDrawable(textView.context, resId)
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /** Puts the drawable, at its own size, above the text (0 removes it). */
    @JvmStatic
    fun setTopDrawable(textView: TextView, resId: Int) {
        val drawable = if (resId == 0) null else ContextCompat.getDrawable(textView.context, resId)
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }
}
