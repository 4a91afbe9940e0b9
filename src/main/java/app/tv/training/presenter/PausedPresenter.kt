/*
 * Drives the paused-training panel: each bind applies only the non-null fields of a PausedModel to
 * the segment progress bar, the motto and the step card. The workout from an earlier bind is kept
 * in a field, so later binds that only change visibility or the step read it. Both action buttons
 * and the step card's touch effect are wired once in the constructor, and the clicks forward to
 * the TvTrainingNormalViewModel found for this view.
 */
package app.tv.training.presenter

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalPausedView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.home.DailyWorkout
import app.recycler.presenter.ItemPresenter
import app.tv.training.live.TvTrainingNormalViewModel
import app.tv.training.model.PausedModel
import app.tv.training.tracking.TvTrainingUtils
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util4.AppResources
import app.view.effect.ViewEffect
import app.view.effect.applyViewEffect
import app.voice.data.MottoProvider
import tv.browse.label.loadImage
import training.player.SegmentProgress

class PausedPresenter(
    view: TvTrainingNormalPausedView
) : ItemPresenter<TvTrainingNormalPausedView, PausedModel>(view) {

    private var workout: DailyWorkout? = null
    /**
     * Not resolved during construction; it is first read inside a click listener, so the lookup
     * happens on the first click.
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

    override fun bind(model: PausedModel) {
        model.progress?.run {
            segmentProgress.setSegments(this)
        }
        model.range?.run {
            segmentProgress.updateProgress(this.first, this.second)
        }
        // Stored before visible and countdown are handled, so a model carrying all three shows the
        // motto and step of the new workout; setWorkout first shows step 0, and a non-null
        // countdown then replaces it.
        model.workout?.run {
            setWorkout(this)
        }
        model.visible?.run {
            setMottoVisible(this)
        }
        // The countdown value is used directly as a step index, so countdown 2 shows
        // workout.steps[2].
        model.countdown?.run {
            showStep(this)
        }
    }

    private fun setMottoVisible(visible: Boolean) {
        view.setVisible(visible)
        if (visible) {
            view.findViewById<TextView>(R.id.textActionFirst).selectAndFocus()
            // Motto text is set only when a workout with an id is already stored; otherwise the
            // previous motto text stays.
            workout?.id?.let {
                val motto = MottoProvider.INSTANCE.getMotto(view.context, it)
                view.findViewById<TextView>(R.id.textMottoAuthor).text = AppResources.getFormattedString(R.string.tv_training_motto_author, motto.author)
                view.findViewById<TextView>(R.id.textMottoContent).text = motto.content
            }
        }
    }

    private fun showStep(index: Int) {
        // No workout, or an index outside the step list, returns early and leaves the previous
        // card in place; with three steps, index 3 changes nothing.
        val step = workout?.steps?.getOrNull(index) ?: return
        view.findViewById<KeepImageView>(R.id.imgStepCover).loadImage(step.exercise?.primaryVideo?.thumbnail, placeholderId = R.color.tv_cover)
        view.findViewById<TextView>(R.id.textCurrentStep).text = AppResources.getFormattedString(R.string.tv_training_paused_current_step, step.exercise.name)
        view.findViewById<TextView>(R.id.textStepTip).text = AppResources.getString(R.string.tv_training_step_tip)
        // The listener reads the workout field at click time, while the index is fixed when
        // showStep runs.
        view.findViewById<ConstraintLayout>(R.id.containerStep).setOnClickListener {
            TvTrainingUtils.openWorkoutStep(view,  workout,  index)
        }
    }

    private fun setWorkout(workout: DailyWorkout) {
        this.workout = workout
        showStep(0)
    }

    private fun initActions() {
        applyViewEffect(ViewEffect(), listOf(view.findViewById<ConstraintLayout>(R.id.containerStep)))
        // The first action skips the step and the second goes back one; these are bound once at
        // construction. Each resumes first, as the trainer moves between steps only while running.
        view.findViewById<TextView>(R.id.textActionFirst).setOnClickListener {
            presenter.onPlayPause(false)
            presenter.onSwipeForward(false)
        }
        view.findViewById<TextView>(R.id.textActionSecond).setOnClickListener {
            presenter.onPlayPause(false)
            presenter.onSwipeBack(false)
        }

    }
}
