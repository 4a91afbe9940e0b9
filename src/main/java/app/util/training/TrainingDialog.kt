/*
 * Shows a prompt before training that cannot be cancelled. Its confirm button opens the Prime flow
 * for the course and plan. The dialog's display and each button press are logged against the plan
 * id.
 */
package app.util.training

import android.content.Context
import app.tv.prime.TvPrimeNavigator
import app.tv.training.tracking.TrainingTrackLogger
import app.ui.dialog.CommonDialog
import app.util4.AppResources

fun showStartDialog(context: Context, courseId: String?, title: String?, planId: String?) {
    // 资源 id 为按钮的文字颜色与背景
    val dialog = CommonDialog.Builder(
        context = context,
        contentResId = 2131821199,
        positiveColor = AppResources.getColorStateList(2131100121),
        positiveBackground = AppResources.getDrawable(2131231566),
        negativeColor = AppResources.getColorStateList(2131100121),
        negativeBackground = AppResources.getDrawable(2131231566),
        positiveListener = {
            TrainingTrackLogger.trackToastClick(planId, "go")
            TvPrimeNavigator.openPrime(context, courseId, title, planId)
        },
        negativeListener = {
            TrainingTrackLogger.trackToastClick(planId, "cancel")
        },
        cancelable = false
    ).build()
    // The listener is set before show() so the display event fires for this showing.
    dialog.setOnShowListener {
        TrainingTrackLogger.trackToastShow(planId)
    }
    dialog.show()
}
