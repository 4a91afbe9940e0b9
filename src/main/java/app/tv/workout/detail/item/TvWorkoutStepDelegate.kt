/*
 * Maps WorkoutStepModel items to a TvWorkoutDetailStepView inflated into the parent. Each of these
 * views is bound by a new WorkoutStepPresenter.
 */
package app.tv.workout.detail.item

import android.view.ViewGroup
import app.recycler.adapter.BaseItemAdapter
import app.tv.workout.detail.model.WorkoutStepModel
import app.tv.workout.detail.presenter.WorkoutStepPresenter
import com.gartetro.androidtv.business.detail.mvp.item.view.TvWorkoutDetailStepView

class TvWorkoutStepDelegate : BaseItemAdapter() {

    override fun registerTypes() {
        // Links the model class to the view factory and the presenter factory defined in the
        // companion.
        register(WorkoutStepModel::class.java, ::createStepView, ::createStepPresenter)
    }

    companion object {
        private fun createStepView(viewGroup: ViewGroup) =
            TvWorkoutDetailStepView.inflate(viewGroup)

        private fun createStepPresenter(view: TvWorkoutDetailStepView) =
            WorkoutStepPresenter(view)
    }
}
