/*
 * Shows one workout step at a time in a TV panel, with its media, counter, arrows, name and
 * markdown description. bind either receives a step list with a starting index, which replaces the
 * state and redraws the panel, or a lifecycle event, which drives the video player. Left and right
 * keys on the description view move the index within the list bounds and redraw. steps and
 * stepIndex are the only state, and showCurrentStep reads both.
 */
package app.tv.workout.detail.presenter2

import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.detail.mvp.page.view.TvWorkoutStepContentView
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.kplayer.KeepVideoView2
import app.tv.workout.detail.model.WorkoutStepModel
import app.tv.course.model.PagedItemsState
import app.recycler.presenter.ItemPresenter
import app.util4.AppResources
import app.util3.setVisibility3
import tv.browse.label.loadImage
import app.util.training.createMarkwon
import app.util.training.isMiTv4Device

class TvWorkoutStepPresenter(
    view: TvWorkoutStepContentView
) : ItemPresenter<TvWorkoutStepContentView, PagedItemsState>(view) {
    /**
     * One markdown renderer with link support is built per presenter and reused for every
     * description.
     */
    private val renderer = createMarkwon(view.context, linkified = true)
    private var steps: List<WorkoutStepModel> = listOf()
    /**
     * Key presses clamp this to 0..size-1, but setSteps stores the given index unchecked. If it is
     * out of range, showCurrentStep returns without drawing.
     */
    private var stepIndex = 0

    init {
        // Key handling is attached once at construction, so it keeps working across new step
        // lists.
        bindKeyListener()
    }

    override fun bind(item: PagedItemsState) {
        item.callback?.let { setSteps(it) }
        item.items?.let { handleLifecycle(it) }
    }

    private fun showCurrentStep() {
        val stepItem = currentStep() ?: return
        // The image is used when the step has no video or on MiTv4 devices. In that case the
        // player is not started, only hidden.
        val useGif = stepItem.videoUrl.isNullOrEmpty() || isMiTv4Device()
        if (useGif) {
            view.findViewById<KeepImageView>(R.id.imgStepCover).loadImage(stepItem.imageUrl)
        } else {
            view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).run {
                // The step video loops with software decoding and always starts from position 0.
                setLooping(true)
                useSoftDecode = true
                startPlayback(stepItem.videoUrl, 0)
            }
        }
        // Exactly one of the video and image views is visible at a time.
        view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)?.setVisibility3(!useGif)
        view.findViewById<KeepImageView>(R.id.imgStepCover).setVisibility3(useGif)
        // The number shown is one-based. Index 2 of 5 steps shows 3, and the count text is
        // formatted from the list size, 5.
        view.findViewById<TextView>(R.id.textStepNumber).text = "${this.stepIndex + 1}"
        view.findViewById<TextView>(R.id.textStepCount).text =
            AppResources.getFormattedString(R.string.tv_workout_step_count, steps.size)
        // An arrow is active only when a move that way is possible. At index 0 of 3 only the right
        // arrow is active, and at index 2 only the left.
        val leftArrow = stepIndex > 0
        view.findViewById<ImageView>(R.id.imgLast).setBackgroundResource(if (leftArrow) R.drawable.tv_step_arrow_left_active else R.drawable.tv_step_arrow_left_inactive)
        val rightArrow = stepIndex < steps.size - 1
        view.findViewById<ImageView>(R.id.imgNext).setBackgroundResource(if (rightArrow) R.drawable.tv_step_arrow_right_active else R.drawable.tv_step_arrow_right_inactive)
        view.findViewById<TextView>(R.id.textStepName).text = stepItem.name

        val textStepDescription = view.findViewById<TextView>(R.id.textStepDescription)
        // Scroll is reset so that each new description starts at its top.
        textStepDescription.scrollTo(0, 0)
        renderer.setMarkdown(textStepDescription, stepItem.description ?: "")
    }

    /**
     * Resume, pause and destroy are forwarded to the player, and destroy pauses before releasing.
     * All other events do nothing.
     */
    private fun handleLifecycle(event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_RESUME -> view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).resumePlayer()
        Lifecycle.Event.ON_PAUSE -> view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).stopPlayer()
        Lifecycle.Event.ON_DESTROY -> with(view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)) {
            pausePlayer()
            releasePlayer()
        }
        else -> Unit
    }

    private fun setSteps(item: Pair<List<WorkoutStepModel>, Int>) {
        steps = item.first
        stepIndex = item.second
        showCurrentStep()
    }

    private fun currentStep(): WorkoutStepModel? = steps.getOrNull(stepIndex)

    private fun bindKeyListener() {
        view.findViewById<TextView>(R.id.textStepDescription).setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // With 4 steps, right at index 3 gives 4, which is clamped to 3. Left at 0
                        // gives -1, which is clamped to 0. With no steps the upper bound is -1, so
                        // the result ends at 0.
                        stepIndex = when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_LEFT -> stepIndex - 1
                            else -> stepIndex + 1
                        }.coerceAtMost(steps.size - 1).coerceAtLeast(0)
                        showCurrentStep()
                    }
                    // Left and right are consumed on both down and up, so focus stays on the
                    // description. Only ACTION_DOWN changes the step.
                    true
                }
                else -> false
            }
        }
    }
}
