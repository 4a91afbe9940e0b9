/*
 * Binds a saved workout log's details into the summary card and, when the log's schema points to a
 * plan or live-detail page, turns the finish button into a link there. bind runs four steps in
 * turn over the same BaseInfo: cover, title and date, stats, then the button. Missing workout info
 * falls back to empty text or zero, so partly filled logs still bind without null checks at the
 * call site.
 */
package app.tv.summary.presenter

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.obvetor.ble.ObvetorPrefs
import com.gartetro.androidtv.activity.main.WorkoutDifficult
import app.log.model.LogDetailData
import app.recycler.presenter.ItemPresenter
import app.scheme.core.SchemeRouter
import app.util3.hide
import app.util3.setVisible
import app.util4.ActivityUtils
import app.util4.AppResources
import app.util4.DateUtils
import app.util4.FormatUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.summary.mvp.view.TvLogSummaryContentView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.logdata.BaseInfo
import tv.browse.label.loadImage

class WorkoutLogPresenter(
    view: TvLogSummaryContentView
) : ItemPresenter<TvLogSummaryContentView, LogDetailData>(view) {

    override fun bind(model: LogDetailData) {
        val logDetailInfo = model.logDetailInfo
        bindCover(logDetailInfo.backgroundPicture)
        bindWorkoutDescription(logDetailInfo)
        bindWorkoutStat(logDetailInfo)
        bindWorkoutInfo(logDetailInfo)
    }

    private fun bindCover(picUrl: String?) {
        val background = view.findViewById<KeepImageView>(R.id.imgWorkoutCover)
        background.loadImage(picUrl, true)
    }

    private fun bindWorkoutDescription(logDetailInfo: BaseInfo) {
        val workoutFinishCount: Int = logDetailInfo.workoutInfo?.workoutFinishCount ?: 0
        val title = view.findViewById<TextView>(R.id.textTitle)
        // A missing workout info or a finish count of zero clears the title instead of leaving a
        // previous value.
        title.text = if (workoutFinishCount > 0) {
            AppResources.getFormattedString(R.string.summary_exercise_progress, workoutFinishCount)
        } else {
            ""
        }
        val workoutName = view.findViewById<TextView>(R.id.textWorkoutName)
        workoutName.text = logDetailInfo.workoutInfo?.workoutName ?: ""
        val date = view.findViewById<TextView>(R.id.textDate)
        date.text = DateUtils.formatMinute(logDetailInfo.endTime)
    }

    private fun bindWorkoutStat(logDetailInfo: BaseInfo) {
        val levelInfo = WorkoutDifficult.getByDifficult(logDetailInfo.level)
        val levelName = view.findViewById<TextView>(R.id.textLevel)
        levelName.text = AppResources.getFormattedString(R.string.summary_level_desc, levelInfo.kName, levelInfo.chineseName)

        // A null workout info gives 0 exercises, which also hides the step group below.
        val exerciseCount = logDetailInfo.workoutInfo?.exerciseCount ?: 0
        val exerciseCountView = view.findViewById<TvKeepFontTextView>(R.id.textStepCount)
        exerciseCountView.text = exerciseCount.toString()
        val groupStep = view.findViewById<Group>(R.id.groupStep)
        groupStep.setVisible(exerciseCount > 0)

        val duration = view.findViewById<TvKeepFontTextView>(R.id.textDuration)
        // The duration is widened to Long before formatting.
        duration.text = FormatUtils.formatMinutesSeconds(logDetailInfo.duration.toLong())
        val calorieView = view.findViewById<TvKeepFontTextView>(R.id.textCalorie)
        calorieView.text = logDetailInfo.calorie.toString()

        // 显示心率数据
        val groupHeartRate = view.findViewById<Group>(R.id.groupHeartRate)
        val heartRateView = view.findViewById<TvKeepFontTextView>(R.id.textHeartRate)
        // Same rule as elsewhere: shown only with a stored device MAC and a non-null average; when
        // the average is null the text becomes the string form of null but the group is hidden.
        groupHeartRate.setVisible(ObvetorPrefs.Settings.deviceMac.isNotEmpty() && logDetailInfo.averageHeartRate != null)
        heartRateView.text = logDetailInfo.averageHeartRate?.toInt().toString()
    }

    private fun bindWorkoutInfo(logDetailInfo: BaseInfo) {
        val uri = Uri.parse(logDetailInfo.workoutInfo?.planSchema ?: "")
        if (uri.host == "plans" || uri.host == "live_detail") {
            val btnFinish = view.findViewById<TextView>(R.id.textFinish)
            btnFinish.text = AppResources.getString(R.string.summary_go_detail)
            btnFinish.setOnClickListener { onFinishClick(logDetailInfo, it) }
        } else {
            val btnFinish = view.findViewById<TextView>(R.id.textFinish)
            // Only this branch changes visibility; the other branch relabels the button but never
            // calls show.
            btnFinish.hide()
        }
    }

    private fun onFinishClick(logDetailInfo: BaseInfo, v: View) {
        // Routes before finishing so the current activity's context is still used to start the
        // target screen.
        SchemeRouter.route(view.context, logDetailInfo.workoutInfo?.planSchema ?: "")
        ActivityUtils.finishActivity(view)
    }

}
