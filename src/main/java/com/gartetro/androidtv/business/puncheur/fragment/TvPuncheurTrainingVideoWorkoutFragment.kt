package com.gartetro.androidtv.business.puncheur.fragment

import android.view.ViewGroup
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.puncheur.widget.TvPuncheurWorkoutProgressBar
import keep.core.common.base.context.AppContextHolder
import keep.core.common.base.utils.NetworkUtils
import keep.core.common.base.utils.ResourceUtils
import keep.core.common.base.utils.TimeFormatUtils
import keep.core.tv.business.puncheur.StringFormatUtils
import keep.core.tv.business.puncheur.animation.ScoreChangeAnimator
import keep.core.tv.business.puncheur.record.WorkoutRecord
import keep.core.tv.business.puncheur.training.model.PuncheurData
import keep.core.tv.business.puncheur.training.model.PuncheurStep
import keep.core.tv.business.puncheur.training.presenter.DataPresenter
import keep.core.tv.business.puncheur.training.presenter.RankPresenter
import keep.core.tv.business.puncheur.training.presenter.WorkoutPresenter
import keep.core.tv.widget.dialog.ConfirmDialog
import kotlinx.android.synthetic.main.fragment_tv_pun_video_workout.*

class TvPuncheurTrainingVideoWorkoutFragment : TvPuncheurTrainingWorkoutFragment() {
    private var dataPresenter: DataPresenter? = null
    private var workoutPresenter: WorkoutPresenter? = null
    private val workoutRecord = WorkoutRecord()
    private var currentRpm = 0
    private var trainingTime: String? = null

    // Asks whether to go on or quit once the cadence drops to zero
    private val zeroRpmHandler: (Int) -> Unit = {
        if (it == 0 && !NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()) && prepareController()) {
            // prepareController() is reached only when cadence is zero and the network is down,
            // because && stops at the first false test. A detached fragment has no context, so no
            // dialog appears.
            context?.let { cxt ->
                ConfirmDialog(cxt, contentRes = R.string.video_could_be_frozen,
                    cancelTextRes = 2131821526, confirmTextRes = 2131821373,
                    cancel = { workoutPresenter?.resume() }, confirm = { finishTraining() }).show()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_tv_pun_video_workout

    override fun initViews() {
        super.initViews()
        dataPresenter = DataPresenter(vData)
        findViewById<TvPuncheurWorkoutProgressBar>(R.id.bar_progress).run {
            setColorBgLight(ResourceUtils.getColor(R.color.sub_font))
            setDarkBg(false)
        }
    }

    override fun prepareTrainingView() {
        super.prepareTrainingView()
        dataPresenter?.reset()
    }

    override fun createRankPresenter() = RankPresenter(vRank)

    override fun createWorkoutPresenter() = (WorkoutPresenter(
        vContent,
        getWorkout(),
        zeroRpmHandler
    )).also {
        // Kept so the dialog's cancel action can resume this presenter.
        workoutPresenter = it
    }

    // One record instance is reused and overwritten on each call, holding the values from the
    // latest renderTrainingData; before any data arrives, rpm is 0 and duration is null.
    override fun createResultData(): WorkoutRecord {
        workoutRecord.timestamp = System.currentTimeMillis()
        workoutRecord.rpm = currentRpm
        workoutRecord.duration = trainingTime
        // Throws if called before initViews has created the data presenter.
        workoutRecord.score = dataPresenter?.currentScore()!!
        return workoutRecord
    }

    override fun renderTrainingData(puncheurData: PuncheurData) {
        dataPresenter?.bind(puncheurData)

        currentRpm = puncheurData.rpm
        tvRpmScore.text = currentRpm.toString()

        // Only gains are announced; a zero or negative difference leaves the previous text
        // unchanged.
        if (puncheurData.scoreDiff > 0) {
            val formatDiffKoi = StringFormatUtils.formatScore(Math.abs(puncheurData.scoreDiff))
            tvScoreChange.text = ResourceUtils.getString(R.string.score_add_x, formatDiffKoi)
            ScoreChangeAnimator.play(tvScoreChange)
        }

        // Seconds are widened to Long before scaling to milliseconds, so long sessions cannot
        // overflow Int; 90 seconds becomes 90000 ms.
        trainingTime = TimeFormatUtils.formatDuration(puncheurData.elapsedSeconds * 1000L)
        tvTrainingProgress.text = trainingTime
    }

    override fun showResistanceChange(from: Int, diffString: String) {
        dataPresenter?.showResistanceDiff(diffString)
    }

    override fun onStepChanged(step: PuncheurStep, isFreeSkipped: Boolean) {
        dataPresenter?.updateStep(step.target)
    }

    override fun getContainerView(): ViewGroup = root
}
