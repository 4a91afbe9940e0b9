/*
 * Gates an action on the given permissions. When hasPermissions reports false, the dialog runs
 * onConfirmed only from its positive button, so its negative button or a cancel dismisses without
 * calling it.
 */
package analytics.aop.privacy

import android.content.Context
import androidx.annotation.StringRes
import app.permission.util.PermissionConstants
import app.ui.dialog.CommonDialog

object PermissionHelper {

/**
 * 已拥有目标权限时直接回调，否则弹出说明对话框，点击确认后回调。
 */
@JvmStatic fun requestPermissionsOrConfirm(
    context: Context,
    targetPermissions: Array<String>,
    @StringRes contentResId: Int,
    onConfirmed: () -> Unit,
) {
    if (PermissionConstants.hasPermissions(context, targetPermissions)) {
        onConfirmed()
    } else {
        CommonDialog.Builder(
            context = context,
            contentResId = contentResId,
            positiveListener = onConfirmed,
        ).show()
    }
}
}
