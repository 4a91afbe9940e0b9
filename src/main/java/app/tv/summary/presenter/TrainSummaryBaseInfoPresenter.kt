/*
 * Binds a training log's title, date and difficulty level into the summary view, and drives its
 * single textFinish button through the upload lifecycle. bind applies the upload state from
 * model.source first and then the summary URI, so a summary can overwrite the button's text and
 * listener or hide it, whatever the upload state. Each upload state rewrites the same button's
 * label, enabled and focusable state and click handler. The failure and quit-confirm states also
 * open dialogs. The lazily built view model is shared by the retry, login and dismiss handlers,
 * which call back into it to upload again or record the not-logged-in state.
 */
package app.tv.summary.presenter

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.log.model.LogItemData
import app.recycler.presenter.ItemPresenter
import app.training.summary.TrainingLogUploadViewModel
import app.training.summary.TrainingLogUploadViewModel.UploadState
import app.ui.dialog.CommonDialog
import app.util3.hide
import app.util3.selectAndFocus
import app.util3.setEnabledFocusable
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.DateUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.summary.mvp.view.TvSummaryTrainBaseInfoView
import app.scheme.core.SchemeRouter
import com.gartetro.androidtv.activity.main.WorkoutDifficult
import tv.account.manager.TvAccountManager

class TrainSummaryBaseInfoPresenter(view: TvSummaryTrainBaseInfoView)
    : ItemPresenter<TvSummaryTrainBaseInfoView, LogItemData>(view) {

    /**
     * Built on first access, and only the dialog and click handlers below access it.
     */
    private val viewModel by lazy {
        TrainingLogUploadViewModel.fromView(view)
    }

    override fun bind(model: LogItemData) {
        model.source?.let {
            showUploadState(it)
        }
        model.title?.let {
            view.findViewById<TextView>(R.id.textWorkoutName).text = it
        }
        model.timestamp?.let {
            view.findViewById<TextView>(R.id.textDate).text = DateUtils.formatMinute(it.toLong())
        }
        model.rank?.let {
            // The rank maps to a difficulty whose two names fill the level format string.
            val level = WorkoutDifficult.getByDifficult(it)
            view.findViewById<TextView>(R.id.textLevel).text = AppResources.getFormattedString(R.string.summary_level_desc, level.kName, level.chineseName)
        }
        model.summary?.let {
            // 判断是否显示跳转Plan的按钮
            val uri = Uri.parse(it)
            // Only the hosts plans and live_detail keep the button as a go-detail link. Any other
            // host, including a URI with no host, hides it.
            if (uri.host == "plans" || uri.host == "live_detail") {
                view.findViewById<TextView>(R.id.textFinish).text = AppResources.getString(R.string.summary_go_detail)
                view.findViewById<TextView>(R.id.textFinish).setOnClickListener { _ ->
                    SchemeRouter.route(view.context, it)
                    ActivityUtils.finishActivity(view)
                }
            } else {
                view.findViewById<TextView>(R.id.textFinish).hide()
            }
        }
    }

    private fun showUploadState(uploadState: UploadState) {
        // UPLOADING and UPLOAD_FAILED attach no click listener, so any listener set earlier on
        // textFinish stays attached, although those states mark the button as not enabled.
        when (uploadState) {
            UploadState.UPLOAD_NOT_LOGIN -> {
                view.findViewById<TextView>(R.id.textFinish).apply {
                    text = AppResources.getString(R.string.upload_need_login)
                    setEnabledFocusable(this, true)
                    setOnClickListener { onLoginClick(it) }
                }
            }
            UploadState.UPLOADING -> {
                view.findViewById<TextView>(R.id.textFinish).apply {
                    text = AppResources.getString(R.string.uploading)
                    setEnabledFocusable(this, false)
                }
            }
            UploadState.UPLOAD_SUCCESS -> {
                view.findViewById<TextView>(R.id.textFinish).apply {
                    text = AppResources.getString(R.string.text_finish)
                    setEnabledFocusable(this, true)
                    // Only the success state moves focus to the button, so remote navigation lands
                    // on it.
                    selectAndFocus(this)
                    setOnClickListener { onUploadSuccessClick(it) }
                }
            }
            UploadState.UPLOAD_FAILED -> {
                view.findViewById<TextView>(R.id.textFinish).apply {
                    text = AppResources.getString(R.string.upload_fail)
                    setEnabledFocusable(this, false)
                }
                // The dialog cannot be cancelled, so the user must either retry through uploadLogs
                // or quit, which finishes the activity.
                CommonDialog.Builder(view.context,
                        titleResId = R.string.log_upload_failed_content,
                        positiveResId = R.string.log_upload_failed_action,
                        positiveListener = { viewModel.uploadLogs() },
                        negativeResId = R.string.text_quit,
                        negativeListener = { ActivityUtils.finishActivity(view) },
                        cancelable = false
                ).show()
            }
            UploadState.SHOW_QUIT_CONFIRM -> {
                // Its dismiss listener calls onQuitDismiss, which tells the view model the user is
                // not logged in.
                CommonDialog.Builder(view.context,
                        titleResId = R.string.quit_confirm_no_login,
                        positiveResId = R.string.text_quit,
                        positiveListener = { ActivityUtils.finishActivity(view) },
                        dismissListener = ::onQuitDismiss
                ).show()
            }
        }
    }

    private fun onQuitDismiss(di: DialogInterface?) {
        viewModel.markNotLogin()
    }

    /**
     * The parameter shadows the presenter's view, so this.view is used to find the activity to
     * finish.
     */
    private fun onUploadSuccessClick(view: View?) {
        ActivityUtils.finishActivity(this.view)
    }

    /**
     * If an account is already logged in, the upload is retried at once. Otherwise login is
     * started for a result from the activity that hosts this view.
     */
    private fun onLoginClick(view: View?) {
        if (TvAccountManager.isLoggedIn()) {
            viewModel.uploadLogs()
        } else {
            val activity = ActivityUtils.findActivity(this.view)
            TvLoginActivity.launcher.launchForResult(activity)
        }
    }
}
