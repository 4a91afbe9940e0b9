// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_settings.
package kotlinx.android.synthetic.main.fragment_tv_settings

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.viewSettingsNormal: View get() = requireView().findViewById(R.id.viewSettingsNormal)!!
val Fragment.viewSettingsVisitor: View get() = requireView().findViewById(R.id.viewSettingsVisitor)!!
