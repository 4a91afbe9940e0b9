// Stands in for the Kotlin Android Extensions plugin: the views of layout tv_fragment_search.
package kotlinx.android.synthetic.main.tv_fragment_search

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.viewInput: View get() = requireView().findViewById(R.id.viewInput)!!
val Fragment.viewResult: View get() = requireView().findViewById(R.id.viewResult)!!
