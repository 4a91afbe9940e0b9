/*
 * Drives the video variant of the puncheur training screen on top of the shared workout fragment,
 * supplying its layout, container and presenters. Each PuncheurData update flows through
 * renderTrainingData into the data presenter and the rpm, score-change and elapsed-time views. The
 * latest rpm and formatted time are cached there for createResultData to copy into one reused
 * WorkoutRecord. The workout presenter receives zeroRpmHandler and is kept so that the handler's
 * dialog can resume it.
 */
package com.gartetro.androidtv.business.puncheur.fragment

import android.view.ViewGroup
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.widget.TvPuncheurWorkoutProgressBar
import app.config.AppContextHolder
import app.util4.NetworkUtils
import app.util4.AppResources as ResourceUtils
import app.util4.DateUtils as TimeFormatUtils
import app.util4.FormatUtils as StringFormatUtils
import keep.core.tv.business.puncheur.animation.ScoreChangeAnimator
import platform.core.business.device.puncheur.record.WorkoutRecord
import platform.core.business.device.puncheur.training.data.PuncheurData
import lib.shared.kit.device.puncheur.workout.model.PuncheurStep
import keep.core.tv.business.puncheur.training.presenter.DataPresenter
import keep.core.tv.business.puncheur.training.presenter.RankPresenter
import keep.core.tv.business.puncheur.training.presenter.WorkoutPresenter
import app.ui.dialog.CommonDialog
import kotlinx.android.synthetic.main.fragment_tv_pun_video_workout.*

class TvPuncheurTrainingVideoWorkoutFragment : TvPuncheurTrainingWorkoutFragment() {
    private var dataPresenter: DataPresenter? = null
    private var workoutPresenter: WorkoutPresenter? = null
    // One record is reused: each createResultData call overwrites its fields and returns this same
    // instance.
    private val workoutRecord = WorkoutRecord()
    // Set by renderTrainingData; until the first data arrives it stays 0 and trainingTime stays
    // null, and createResultData copies those values as they are.
    private var currentRpm = 0
    private var trainingTime: String? = null

    // Asks whether to go on or quit once the cadence drops to zero
    private val zeroRpmHandler: (Int) -> Unit = {
        if (it == 0 && !NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()) && prepareController()) {
            context?.let { cxt ->
                CommonDialog.Builder(cxt, contentResId = R.string.video_could_be_frozen,
                    negativeResId = R.string.puncheur_keep_riding, positiveResId = R.string.puncheur_end_training,
                    negativeListener = { workoutPresenter?.resume() }, positiveListener = { stopDeviceTraining() }).show()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_tv_pun_video_workout

    override fun initViews() {
        super.initViews()
        // Created here, so every dataPresenter?. call made before initViews does nothing.
        dataPresenter = DataPresenter(vData)
        requireView().findViewById<TvPuncheurWorkoutProgressBar>(R.id.pbWorkout).run {
            colorBgLight = ResourceUtils.getColor(R.color.sub_font)
            setDarkBg(false)
        }
    }

    override fun prepareTrainingView() {
        super.prepareTrainingView()
        // Clears the data panel after the base class has prepared the training view.
        dataPresenter?.reset()
    }

    override fun createRankPresenter() = RankPresenter(vRank)

    override fun createWorkoutPresenter() = (WorkoutPresenter(
        vContent,
        workout,
        zeroRpmHandler
    )).also {
        // Stored so that the zero-rpm dialog's keep-riding choice can call resume on it.
        workoutPresenter = it
    }

    override fun createResultData(): WorkoutRecord {
        workoutRecord.timestamp = System.currentTimeMillis()
        workoutRecord.rpm = currentRpm
        workoutRecord.duration = trainingTime
        // Step count and calories come from the session draft, not from the last PuncheurData.
        workoutRecord.stepCount = trainingManager.session.draft.count
        workoutRecord.calorie = trainingManager.session.draft.calories
        workoutRecord.score = dataPresenter?.currentScore()!!
        return workoutRecord
    }

    override fun renderTrainingData(puncheurData: PuncheurData) {
        dataPresenter?.bind(puncheurData)

        currentRpm = puncheurData.rpm
        tvRpmScore.text = currentRpm.toString()

        // Only gains are shown; a zero or negative diff leaves the previous text and plays no
        // animation.
        if (puncheurData.scoreDiff > 0) {
            val formatDiffKoi = StringFormatUtils.formatThousands(Math.abs(puncheurData.scoreDiff))
            tvScoreChange.text = ResourceUtils.getFormattedString(R.string.score_add_x, formatDiffKoi)
            ScoreChangeAnimator.play(tvScoreChange)
        }

        // The elapsed seconds as hours, minutes and seconds; 90 seconds becomes 00:01:30.
        trainingTime = TimeFormatUtils.formatDuration(puncheurData.elapsedSeconds.toLong())
        tvTrainingProgress.text = trainingTime
    }

    override fun showResistanceChange(from: Int, diffString: String) {
        dataPresenter?.showResistanceDiff(diffString)
    }

    override fun onStepChanged(step: PuncheurStep, isFreeSkipped: Boolean) {
        // Only the new step's target reaches the data panel.
        dataPresenter?.updateStep(step.target)
    }

    override fun getContainerView(): ViewGroup = root
}
