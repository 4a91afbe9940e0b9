/*
 * Loads the serialized step model from a bundle and posts it to stepContent; fromActivity returns
 * an activity-scoped instance so its fragments share it.
 */
package app.workout.detail

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.tv.course.model.TvWorkoutStepContentModel

class TvWorkoutStepViewModel : ViewModel() {
    val stepContent = MutableLiveData<TvWorkoutStepContentModel>()

    fun loadStepContent(newArguments: Bundle?) {
        // The cast throws if the bundle is null or has no model under this key.
        stepContent.postValue(
            newArguments?.getSerializable("INTENT_KEY_STEP_CONTENT_MODEL") as TvWorkoutStepContentModel
        )
    }

    companion object {
        fun fromActivity(activity: FragmentActivity): TvWorkoutStepViewModel {
            return ViewModelProviders.of(activity).get(
                TvWorkoutStepViewModel::class.java
            )
        }
    }
}
