// Stands in for the Kotlin Android Extensions plugin: the views of layout tv_fragment_training_normal.
package kotlinx.android.synthetic.main.tv_fragment_training_normal

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

/**
 * Each getter looks the view up anew and throws when it is absent, where the plugin caches views
 * and gives null.
 */
val Fragment.viewVideoContent: View get() = requireView().findViewById(R.id.viewVideoContent)!!
val Fragment.viewStepName: View get() = requireView().findViewById(R.id.viewStepName)!!
val Fragment.viewStepRep: View get() = requireView().findViewById(R.id.viewStepRep)!!
val Fragment.viewTopProgress: View get() = requireView().findViewById(R.id.viewTopProgress)!!
val Fragment.viewTotalDuration: View get() = requireView().findViewById(R.id.viewTotalDuration)!!
val Fragment.viewCountdown: View get() = requireView().findViewById(R.id.viewCountdown)!!
val Fragment.viewPaused: View get() = requireView().findViewById(R.id.viewPaused)!!
val Fragment.viewRest: View get() = requireView().findViewById(R.id.viewRest)!!
val Fragment.viewSettings: View get() = requireView().findViewById(R.id.viewSettings)!!
val Fragment.viewHeartRate: View get() = requireView().findViewById(R.id.viewHeartRate)!!
val Fragment.viewLeftHeartRate: View get() = requireView().findViewById(R.id.viewLeftHeartRate)!!
val Fragment.viewRightHeartRate: View get() = requireView().findViewById(R.id.viewRightHeartRate)!!
