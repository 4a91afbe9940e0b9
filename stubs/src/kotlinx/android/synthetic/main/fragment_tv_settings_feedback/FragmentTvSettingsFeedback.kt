// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_settings_feedback.
package kotlinx.android.synthetic.main.fragment_tv_settings_feedback

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.imageQRFeedback: ImageView get() = requireView().findViewById(R.id.imageQRFeedback)!!
