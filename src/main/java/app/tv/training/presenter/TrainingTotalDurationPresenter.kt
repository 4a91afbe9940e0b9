/*
 * Binds a WorkoutState to the total-duration text and the menu tip, and remembers the workout and
 * step index across binds. Each non-null field triggers only its own update, so a partial model
 * changes only part of the view.
 */
package app.tv.training.presenter

import android.widget.TextView
import app.recycler.presenter.ItemPresenter
import app.tv.training.model.WorkoutState
import app.tv.training.tracking.TvTrainingUtils
import app.util3.setVisible
import app.util4.FormatUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalTotalDurationView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.data.model.home.DailyWorkout

class TrainingTotalDurationPresenter(view: TvTrainingNormalTotalDurationView) :
    ItemPresenter<TvTrainingNormalTotalDurationView, WorkoutState>(view) {

    /**
     * Kept from earlier binds, so a later paused signal can reopen the step even when that model
     * carries no workout.
     */
    private var workout: DailyWorkout? = null
    private var count: Int = 0

    override fun bind(model: WorkoutState) {
        model.stepCount?.let { setTotalDuration(it) }
        model.active?.let { view.findViewById<TextView>(R.id.textMenuTip).setVisible(it) }
        model.workout?.let { workout = it }
        model.stepIndex?.let { count = it }
        // Runs after workout and step index are stored, so values from the same model are used.
        // Only the presence of paused matters, not its value.
        model.paused?.let { TvTrainingUtils.openWorkoutStep(view, workout, count) }
    }

    private fun setTotalDuration(duration: Int) {
        view.findViewById<TvKeepFontTextView>(R.id.textTotalDuration).text = FormatUtils.formatMinutesSeconds(duration.toLong())
    }
}
