package app.kit.base.ui.drawable

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts a drawable beside a text view's text, at its intrinsic size. */
object DrawableHelper {

    @JvmStatic
    fun setTopDrawable(textView: TextView, @DrawableRes resId: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    @JvmStatic
    fun setDrawableRight(textView: TextView, @DrawableRes resId: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }
}
