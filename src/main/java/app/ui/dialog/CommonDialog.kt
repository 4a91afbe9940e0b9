/*
 * Full-screen dialog whose text, colors, backgrounds, listeners and flags all come from an
 * immutable Builder; the private constructor leaves Builder.build or Builder.show as the only way
 * in. Settings are applied to the inflated layout in onCreate, which runs on first show, and both
 * buttons run their listener before dismissing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.StringRes
import app.util3.hide
import app.util3.selectAndFocus
import app.util3.show
import app.util4.AppResources
import com.gartetro.androidtv.R
import kotlinx.android.synthetic.main.dialog_base_v2.*

class CommonDialog private constructor(
    private val builder: Builder,
) : Dialog(builder.context, R.style.AppTheme_Dialog_Input) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base_v2)
        // If there is no window the method returns here, leaving every view unbound. The lambda
        // ends in an assignment, so it yields Unit and the elvis fires only for a null window.
        window?.let {
            val attributes = it.attributes
            attributes.width = MATCH_PARENT
            attributes.height = MATCH_PARENT
        } ?: return
        builder.title?.let {
            textTitle.show()
            textTitle.text = it
        }
        // Resource values are applied after their plain-text twins, so the resource wins when both
        // are set: title "A" with titleResId set shows the resource string.
        builder.titleResId?.let {
            textTitle.show()
            textTitle.text = AppResources.getString(it)
        }
        builder.content?.let { textContent.text = it }
        builder.contentResId?.let { textContent.text = AppResources.getString(it) }
        builder.positiveText?.let { textPositive.text = it }
        builder.positiveResId?.let { textPositive.text = AppResources.getString(it) }
        builder.positiveColor?.let { textPositive.setTextColor(it) }
        builder.positiveBackground?.let { textPositive.background = it }
        builder.negativeText?.let { textNegative.text = it }
        builder.negativeResId?.let { textNegative.text = AppResources.getString(it) }
        builder.negativeColor?.let { textNegative.setTextColor(it) }
        builder.negativeBackground?.let { textNegative.background = it }
        builder.dismissListener?.let { setOnDismissListener(it) }
        // A hidden positive button gets no click listener. Otherwise the listener runs before
        // dismiss, so any dismissListener fires after it.
        if (builder.positiveHidden) {
            textPositive.hide()
        } else {
            textPositive.setOnClickListener {
                builder.positiveListener?.invoke()
                dismiss()
            }
        }
        textNegative.setOnClickListener {
            builder.negativeListener?.invoke()
            dismiss()
        }
        // With cancelable false the back key no longer closes the dialog.
        setCancelable(builder.cancelable)
        // positiveVisible only controls this focus step; whether the button shows is set by
        // positiveHidden.
        if (!builder.positiveVisible) {
            textPositive.selectAndFocus()
        }
    }

    class Builder(
        val context: Context,
        val title: CharSequence? = null,
        @StringRes val titleResId: Int? = null,
        val content: CharSequence? = null,
        @StringRes val contentResId: Int? = null,
        val positiveText: CharSequence? = null,
        @StringRes val positiveResId: Int? = null,
        val positiveColor: ColorStateList? = null,
        val positiveBackground: Drawable? = null,
        val negativeText: CharSequence? = null,
        @StringRes val negativeResId: Int? = null,
        val negativeColor: ColorStateList? = null,
        val negativeBackground: Drawable? = null,
        val positiveListener: (() -> Unit)? = null,
        val negativeListener: (() -> Unit)? = null,
        val cancelable: Boolean = true,
        val positiveVisible: Boolean = true,
        val positiveHidden: Boolean = false,
        val dismissListener: DialogInterface.OnDismissListener? = null,
    ) {
        /**
         * Each call makes a new dialog. show returns Unit, so use build to keep a reference.
         */
        fun build() = CommonDialog(this)
        fun show() = CommonDialog(this).show()
    }
}
