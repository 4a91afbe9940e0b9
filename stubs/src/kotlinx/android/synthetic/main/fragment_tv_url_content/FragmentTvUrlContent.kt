// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_url_content.
package kotlinx.android.synthetic.main.fragment_tv_url_content

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R
import com.gartetro.androidtv.widget.TvProgressBarView

val Fragment.viewProgress: TvProgressBarView get() = requireView().findViewById(R.id.viewProgress)!!
val Fragment.textUrlContent: TextView get() = requireView().findViewById(R.id.textUrlContent)!!
