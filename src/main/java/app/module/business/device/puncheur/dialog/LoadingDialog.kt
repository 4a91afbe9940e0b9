package app.module.business.device.puncheur.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import app.util4.AppResources
import com.gartetro.keep.commonui.uilib.ProgressDialog

/** A waiting dialog (commonui's progress dialog with a line of text), made on first show; dismissing it tells [onDismissListener]. */
class LoadingDialog {

    class Builder(
        val context: Context,
        val title: CharSequence? = null,
        @StringRes val contentRes: Int? = null,
        val content: CharSequence? = null,
        val cancelable: Boolean = true,
        val onDismissListener: DialogInterface.OnDismissListener? = null
    ) {
        private var dialog: Dialog? = null

        fun show() {
            val shown = dialog ?: ProgressDialog.createDialog(context).apply {
                setMessage((content ?: contentRes?.let { AppResources.getString(it) } ?: title)?.toString())
                setCancelable(cancelable)
                setOnDismissListener(onDismissListener)
            }
            dialog = shown
            shown.show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        fun cancel() {
            dialog?.cancel()
        }
    }
}
