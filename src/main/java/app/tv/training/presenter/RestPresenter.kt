/*
 * Drives the rest panel shown between steps: bind applies each non-null RestModel field to the
 * segment bar, the panel's visibility, a next-step card, the countdown text and the second
 * action's visibility. The stored workout is reused by later binds; the card is shown at index 1
 * when a workout arrives and at countdown + 1 afterwards. Both actions are labelled and wired once
 * at construction and call the view model found for this view.
 */
package app.tv.training.presenter

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalRestView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.home.DailyWorkout
import app.recycler.presenter.ItemPresenter
import app.tv.training.live.TvTrainingNormalViewModel
import app.tv.training.model.RestModel
import app.tv.training.tracking.TvTrainingUtils
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util4.AppResources
import app.util4.FormatUtils
import tv.browse.label.loadImage
import training.player.SegmentProgress

class RestPresenter(view: TvTrainingNormalRestView) :
    ItemPresenter<TvTrainingNormalRestView, RestModel>(view) {


    private var workout: DailyWorkout? = null
    /**
     * Not resolved during construction; the first read happens inside a click listener.
     */
    private val presenterLazy = lazy { TvTrainingNormalViewModel.from(view) }

    private val presenter: TvTrainingNormalViewModel get() = presenterLazy.value
    private val segmentProgress: SegmentProgress

    init {
        initActions()
        val progressBar: ProgressBar = view.findViewById(R.id.viewProgressBar)
        val container: ConstraintLayout = view.findViewById(R.id.containerSegments)
        this.segmentProgress = SegmentProgress(progressBar, container, true)
    }

    override fun bind(model: RestModel) {
        model.progress?.run {
            segmentProgress.setSegments(this)
        }
        model.range?.run {
            segmentProgress.updateProgress(this.first, this.second)
        }
        // Handled before countdown, so a model with both fields shows the step after countdown in
        // the new workout; on its own it shows steps[1].
        model.workout?.run {
            setWorkout(this)
        }
        model.visible?.run {
            setActionFirstVisible(this)
        }
        // countdown is taken as the current step index and the card shows the step after it:
        // countdown 0 shows steps[1], and on the last step getOrNull finds nothing, so the card
        // stays as it was.
        model.countdown?.run {
            showStep(this + 1)
        }
        // stepIndex is the value that feeds the countdown text, converted to Long and formatted as
        // minutes and seconds.
        model.stepIndex?.run {
            setCountdown(this)
        }
        model.secondActionVisible?.run {
            view.findViewById<TextView>(R.id.textActionSecond).setVisible(this)
        }
    }

    private fun setActionFirstVisible(visible: Boolean) {
        // Hiding the whole view also hides both actions; focus moves to the first action only when
        // the panel is shown.
        view.setVisible(visible)
        if (visible) {
            view.findViewById<TextView>(R.id.textActionFirst).selectAndFocus()
        }
    }

    private fun setCountdown(seconds: Int) {
        view.findViewById<TvKeepFontTextView>(R.id.textCountdown).text = FormatUtils.formatMinutesSeconds(seconds.toLong())
    }


    private fun showStep(index: Int) {
        // No workout, or an index past the last step, returns early and keeps the previous card.
        val step = workout?.steps?.getOrNull(index) ?: return
        view.findViewById<KeepImageView>(R.id.imgStepCover).loadImage(step.exercise?.primaryVideo?.thumbnail, placeholderId = R.color.tv_cover)
        view.findViewById<TextView>(R.id.textCurrentStep).text = AppResources.getFormattedString(R.string.tv_training_rest_next_step, step.exercise.name)
        view.findViewById<TextView>(R.id.textStepTip).text = AppResources.getString(R.string.tv_training_step_tip)
        // The workout field is read when clicked; the index is captured here.
        view.findViewById<ConstraintLayout>(R.id.containerStep).setOnClickListener {
            TvTrainingUtils.openWorkoutStep(view, workout, index)
        }
    }

    private fun setWorkout(workout: DailyWorkout) {
        this.workout = workout
        showStep(1)
    }

    private fun initActions() {
        view.findViewById<TextView>(R.id.textActionFirst).apply {
            text = AppResources.getString(R.string.tv_training_rest_skip)
            setOnClickListener {
                presenter.onPrevious(false)
            }
        }

        view.findViewById<TextView>(R.id.textActionSecond).apply {
            text = AppResources.getString(R.string.tv_training_rest_more)
            setOnClickListener {
                presenter.onSkip(false)
            }
        }
    }
}
