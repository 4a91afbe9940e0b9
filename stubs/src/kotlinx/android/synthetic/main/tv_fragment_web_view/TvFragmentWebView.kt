// Stands in for the Kotlin Android Extensions plugin: the views of layout tv_fragment_web_view.
package kotlinx.android.synthetic.main.tv_fragment_web_view

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.webView: WebView get() = requireView().findViewById(R.id.webView)!!
