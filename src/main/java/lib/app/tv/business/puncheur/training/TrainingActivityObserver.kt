package lib.app.tv.business.puncheur.training

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import platform.core.business.device.puncheur.PuncheurTrainingManager

/** Marks the training context's page open once the training activity is created (the activity marks it closed). */
class TrainingActivityObserver(activity: FragmentActivity) : LifecycleEventObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) PuncheurTrainingManager.getInstance().trainingContext().setPageActive(true)
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }
}
