/*
 * Fills a training-summary card from a TrainingLogBundle and reacts to the log upload state shown
 * on the same card. bind routes each non-null bundle field to its own show method, and these
 * methods write into shared views, so a later call can overwrite what an earlier one set. Upload
 * states drive the finish button's label, focusability and click action, and can open confirm or
 * retry dialogs. Retry, upload and not-logged-in handling go through a lazily created
 * TrainingLogUploadViewModel, so it is only built when one of those handlers first runs.
 */
package app.tv.summary.presenter

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.obvetor.ble.ObvetorPrefs
import com.gartetro.androidtv.activity.main.WorkoutDifficult
import app.log.model.TrainingLogBundle
import app.recycler.presenter.ItemPresenter
import app.training.summary.TrainingLogUploadViewModel
import app.training.summary.TrainingLogUploadViewModel.UploadState
import app.ui.dialog.CommonDialog
import app.util3.hide
import app.util3.selectAndFocus
import app.util3.setEnabledFocusable
import app.util3.setVisible
import app.util3.show
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.DateUtils
import app.util4.FormatUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.business.summary.mvp.view.TvLogSummaryContentView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.home.extendtions.isMultiVideo
import com.gartetro.keep.data.model.keeplive.KeepLiveConfigEntity
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import tv.account.manager.TvAccountManager
import tv.browse.label.loadImage
import java.util.ArrayList

class LogSummaryPresenter(
    view: TvLogSummaryContentView
) : ItemPresenter<TvLogSummaryContentView, TrainingLogBundle>(view) {

    /**
     * Built on first access only, which happens inside click or dialog callbacks, never during
     * bind itself.
     */
    private val viewModel: TrainingLogUploadViewModel by lazy {
        TrainingLogUploadViewModel.fromView(view)
    }

    /**
     * Order matters because the show methods share views: showCalorie runs after showPlanSummary
     * and re-shows the calorie group that the plan summary hid, and showWorkoutCount runs last so
     * its title wins over the one the plan summary may have set.
     */
    override fun bind(model: TrainingLogBundle) {
        model.logSource?.let { showUploadState(it) }
        model.planPair?.let { showPlanSummary(it) }
        model.courseInfoPair?.let { showCourseSummary(it) }
        // The index field is what gets passed as the calorie value here.
        model.index?.let {
            showCalorie(it)
        }
        model.count?.let {
            showWorkoutCount(it)
        }
    }

    private fun showWorkoutCount(count: Int) {
        // A count of zero or below leaves whatever title is already on the card untouched.
        if (count > 0) {
            val title = view.findViewById<TextView>(R.id.textTitle)
            title.text = AppResources.getFormattedString(R.string.summary_exercise_progress, count)
        }
        view.invalidate()
    }

    /**
     * Writes the number and shows the calorie group unconditionally, with no check on the value,
     * so zero or negative values are displayed as given.
     */
    private fun showCalorie(calorie: Int) {
        val calorieView = view.findViewById<TvKeepFontTextView>(R.id.textCalorie)
        calorieView.text = calorie.toString()
        val calorieGroup = view.findViewById<Group>(R.id.groupCalorie)
        calorieGroup.show()
        view.invalidate()
    }

    private fun showHeartRate(heartRate: Int?) {
        val groupHeartRate = view.findViewById<Group>(R.id.groupHeartRate)
        val heartRateView = view.findViewById<TvKeepFontTextView>(R.id.textHeartRate)
        // The group is visible only when a device MAC is stored in the preferences and a heart
        // rate exists; the text is still assigned when heartRate is null, but the group stays
        // hidden then.
        groupHeartRate.setVisible(ObvetorPrefs.Settings.deviceMac.isNotEmpty() && heartRate != null)
        heartRateView.text = heartRate.toString()
    }

    private fun showCourseSummary(courseData: Pair<ArrayList<TrainingSendLogData>, KeepLiveConfigEntity.CourseInfo>) {
        // Only the first log entry is used, and first() throws NoSuchElementException if the list
        // is empty, so callers must supply at least one entry.
        val data = courseData.first.first()
        val courseInfo = courseData.second

        val coverImageView = view.findViewById<KeepImageView>(R.id.imgWorkoutCover)
        coverImageView.loadImage(courseInfo.picture, true)
        val title = view.findViewById<TextView>(R.id.textWorkoutName)
        title.text = courseInfo.courseName
        val date = view.findViewById<TextView>(R.id.textDate)
        date.text = DateUtils.formatMinute(data.endTime)
        val levelInfo = WorkoutDifficult.getByDifficult(courseInfo.difficulty)
        val levelName = view.findViewById<TextView>(R.id.textLevel)
        levelName.text = AppResources.getFormattedString(R.string.summary_level_desc, levelInfo.kName, levelInfo.chineseName)
        // Courses carry no step count, so the text is cleared and the step group hidden rather
        // than left from a previous bind.
        val exerciseCountView = view.findViewById<TvKeepFontTextView>(R.id.textStepCount)
        exerciseCountView.text = ""
        val groupStep = view.findViewById<Group>(R.id.groupStep)
        groupStep.hide()
        val heartRate = data.heartRate?.averageHeartRate?.toInt()
        showHeartRate(heartRate)
        val duration = view.findViewById<TvKeepFontTextView>(R.id.textDuration)
        duration.text = FormatUtils.formatMinutesSeconds(data.duration)
        val calorieView = view.findViewById<TvKeepFontTextView>(R.id.textCalorie)
        // Sets the calorie text but does not change the calorie group's visibility; that comes
        // from showCalorie when the bundle's index field is non-null.
        calorieView.text = data.calorie.toString()
    }

    private fun showPlanSummary(planData: Pair<ArrayList<TrainingSendLogData>, CollectionPlanEntity>) {
        val data = planData.first.first()
        // Without a first workout the method returns before touching any view, so even the cover
        // and date stay as they were.
        val workout = planData.second.firstWorkout ?: return

        val coverImageView = view.findViewById<KeepImageView>(R.id.imgWorkoutCover)
        coverImageView.loadImage(planData.second.picture, true)
        if (workout.workoutFinishCount > 0) {
            val title = view.findViewById<TextView>(R.id.textTitle)
            title.text = AppResources.getFormattedString(R.string.summary_exercise_progress, workout.workoutFinishCount)
        }
        val title = view.findViewById<TextView>(R.id.textWorkoutName)
        title.text = workout.name
        val date = view.findViewById<TextView>(R.id.textDate)
        date.text = DateUtils.formatMinute(data.endTime)
        val levelInfo = WorkoutDifficult.getByDifficult(workout.difficulty)
        val levelName = view.findViewById<TextView>(R.id.textLevel)
        levelName.text = AppResources.getFormattedString(R.string.summary_level_desc, levelInfo.kName, levelInfo.chineseName)
        val exerciseCountView = view.findViewById<TvKeepFontTextView>(R.id.textStepCount)
        // The step count shown is the number of groups in the first log entry, e.g. a log with 3
        // groups shows 3.
        exerciseCountView.text = data.groups.size.toString()
        val groupStep = view.findViewById<Group>(R.id.groupStep)
        // Multi-video workouts hide the step group even though its text was just set.
        groupStep.setVisible(!workout.isMultiVideo)
        val heartRate = data.heartRate?.averageHeartRate?.toInt()
        showHeartRate(heartRate)
        val duration = view.findViewById<TvKeepFontTextView>(R.id.textDuration)
        duration.text = FormatUtils.formatMinutesSeconds(data.duration)
        val groupCalorie = view.findViewById<Group>(R.id.groupCalorie)
        // Hidden here, but bind re-shows it afterwards if the bundle also has an index.
        groupCalorie.hide()
        view.invalidate()
    }

    private fun showUploadState(state: UploadState) {
        when (state) {
            // Only the success state makes the button focused and wires it to close the screen.
            UploadState.UPLOAD_SUCCESS -> {
                val textFinish = view.findViewById<TextView>(R.id.textFinish)
                textFinish.text = AppResources.getString(R.string.text_finish)
                textFinish.setEnabledFocusable(true)
                textFinish.selectAndFocus()
                textFinish.setOnClickListener { onCloseClick(it) }
            }
            UploadState.UPLOADING -> {
                val textFinish = view.findViewById<TextView>(R.id.textFinish)
                textFinish.text = AppResources.getString(R.string.uploading)
                // Disabled while uploading so the user cannot close or retry mid-upload.
                textFinish.setEnabledFocusable(false)
            }
            // Quitting finishes the activity; any dismissal, including after the quit button,
            // calls onQuitDismiss, which marks the state as not logged in.
            UploadState.SHOW_QUIT_CONFIRM -> {
                CommonDialog.Builder(
                    view.context,
                    contentResId = R.string.quit_confirm_no_login,
                    positiveResId = R.string.text_quit,
                    positiveListener = { ActivityUtils.finishActivity(view) },
                    dismissListener = ::onQuitDismiss
                ).show()
            }
            UploadState.UPLOAD_FAILED -> {
                val textFinish = view.findViewById<TextView>(R.id.textFinish)
                textFinish.text = AppResources.getString(R.string.upload_fail)
                textFinish.setEnabledFocusable(false)

                // The dialog cannot be cancelled, so the user must either retry through the view
                // model or quit the activity.
                CommonDialog.Builder(
                    view.context,
                    contentResId = R.string.log_upload_failed_content,
                    negativeResId = R.string.text_quit,
                    positiveResId = R.string.log_upload_failed_action,
                    positiveListener = { viewModel.uploadLogs() },
                    negativeListener = { ActivityUtils.finishActivity(view) },
                    cancelable = false
                ).show()
            }
            UploadState.UPLOAD_NOT_LOGIN -> {
                val textFinish = view.findViewById<TextView>(R.id.textFinish)
                textFinish.text = AppResources.getString(R.string.upload_need_login)
                textFinish.setEnabledFocusable(true)
                // Unlike the success state, the button is enabled but not given focus here.
                textFinish.setOnClickListener { onLoginClick(it) }
            }
            else -> {}
        }
    }

    /**
     * A user who logged in elsewhere since the state was set gets an immediate upload retry;
     * otherwise the login screen opens for a result, and the retry after login is not triggered
     * from this method.
     */
    private fun onLoginClick(v: View) {
        if (TvAccountManager.isLoggedIn()) {
            viewModel.uploadLogs()
        } else {
            // 未登陆
            val activity = ActivityUtils.findActivity(view)
            TvLoginActivity.launchForResult(activity)
        }
    }

    private fun onQuitDismiss(di: DialogInterface?) {
        viewModel.markNotLogin()
    }

    private fun onCloseClick(v: View) {
        ActivityUtils.finishActivity(view)
    }

}
