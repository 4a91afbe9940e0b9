package com.gartetro.androidtv.business.detail.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.channel.ActivityStarter
import app.tv.course.model.TvWorkoutStepContentModel
import app.tv.workout.detail.model.WorkoutStepModel
import com.gartetro.androidtv.base.TvBaseActivity
import com.gartetro.androidtv.business.detail.fragment.TvWorkoutStepFragment

/**
 * The step preview: one step's video and description at a time, left and right move between the
 * steps. The extra is the one TvWorkoutStepViewModel.loadStepContent reads.
 */
class TvWorkoutStepActivity : TvBaseActivity() {

    override fun getFragmentClass() = TvWorkoutStepFragment::class.java

    companion object {
        fun start(context: Context, steps: List<WorkoutStepModel>, index: Int) {
            ActivityStarter.start(context, TvWorkoutStepActivity::class.java, arguments(steps, index))
        }

        /** Opened from training (pause or rest), which resumes when the preview closes. */
        fun startForResult(activity: Activity, steps: List<WorkoutStepModel>, requestCode: Int) {
            ActivityStarter.startForResult(activity, TvWorkoutStepActivity::class.java, arguments(steps, 0), requestCode)
        }

        private fun arguments(steps: List<WorkoutStepModel>, index: Int) = Bundle().apply {
            putSerializable("INTENT_KEY_STEP_CONTENT_MODEL", TvWorkoutStepContentModel(ArrayList(steps), index))
        }
    }
}
