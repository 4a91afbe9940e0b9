package app.util3

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.util4.ActivityUtils
import com.gartetro.keep.common.utils.ViewUtils
import kotlin.reflect.KClass

// The view, number and text helpers that the Kotlin screens share.

/** Shows the view, or hides it: GONE, or INVISIBLE when [removeFromTree] is false. */
fun View.setVisible(visible: Boolean, removeFromTree: Boolean = true) {
    visibility = if (visible) View.VISIBLE else if (removeFromTree) View.GONE else View.INVISIBLE
}

fun View.updateVisibility(visible: Boolean, removeFromTree: Boolean = true) = setVisible(visible, removeFromTree)

/** Shows the view, or keeps its place empty (INVISIBLE). */
fun View.setVisibility3(visible: Boolean) = setVisible(visible, false)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("hideView")
fun hide(view: View) = view.hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Marks the view selected and moves the focus to it. */
fun View.selectAndFocus() {
    isSelected = true
    requestFocus()
}

@JvmName("selectAndFocusView")
fun selectAndFocus(view: View) = view.selectAndFocus()

/** A disabled view can't take the focus either. */
fun View.setEnabledFocusable(enabled: Boolean) {
    isEnabled = enabled
    isFocusable = enabled
}

@JvmName("setEnabledFocusableView")
fun setEnabledFocusable(view: View, enabled: Boolean) = view.setEnabledFocusable(enabled)

fun View.applyPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

fun forEachChild(group: ViewGroup, action: (View) -> Unit) {
    for (i in 0 until group.childCount) action(group.getChildAt(i))
}

fun View.getActivity(): Activity? = ActivityUtils.getActivity(this)

fun View.finishActivity() = ActivityUtils.finishActivity(this)

/** The view model of [viewModelClass] in the store [ownerProducer] gives, made on first use. */
fun <VM : ViewModel> viewModelLazy(
    from: View,
    viewModelClass: KClass<VM>,
    ownerProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(viewModelClass, ownerProducer, factoryProducer ?: {
    ViewModelProvider.AndroidViewModelFactory.getInstance(from.context.applicationContext as Application)
})

@JvmName("viewModelLazyOfView")
fun <VM : ViewModel> View.viewModelLazy(
    viewModelClass: KClass<VM>,
    ownerProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = viewModelLazy(this, viewModelClass, ownerProducer, factoryProducer)

fun dpToPx(dp: Float): Float = ViewUtils.dpToPx(dp).toFloat()

fun dpToPxInt(dp: Int): Int = ViewUtils.dpToPx(dp.toFloat())

@JvmName("intDpToPxInt")
fun Int.dpToPxInt(): Int = dpToPxInt(this)

fun Boolean?.orFalse(): Boolean = this ?: false

fun Number?.orZeroInt(): Int = this?.toInt() ?: 0

fun Number?.orZeroLong(): Long = this?.toLong() ?: 0L

fun Number?.orZeroFloat(): Float = this?.toFloat() ?: 0f

fun CharSequence?.isNotEmpty(): Boolean = this != null && length > 0

@JvmName("isNotEmptyText")
fun isNotEmpty(text: CharSequence?): Boolean = text.isNotEmpty()

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun parseIntOrZero(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

/** The colour of "#RRGGBB", "#AARRGGBB" or a colour name; null when the text is none of these. */
fun String?.parseColorOrNull(): Int? =
    if (isNullOrBlank()) null else runCatching { Color.parseColor(trim()) }.getOrNull()

val View.activity: Activity?
    @JvmName("activityOf") get() = getActivity()

object DisplayUtils {
    fun dpToPxInt(dp: Int): Int = app.util3.dpToPxInt(dp)
}
