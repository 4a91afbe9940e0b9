// Stands in for the Kotlin Android Extensions plugin: the views of layout tv_fragment_main.
package kotlinx.android.synthetic.main.tv_fragment_main

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.viewContent: View get() = requireView().findViewById(R.id.viewContent)!!
val Fragment.viewSearchEntry: View get() = requireView().findViewById(R.id.viewSearchEntry)!!
val Fragment.viewSettingsEntry: View get() = requireView().findViewById(R.id.viewSettingsEntry)!!
val Fragment.viewObvetorStatus: View get() = requireView().findViewById(R.id.viewObvetorStatus)!!
