// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_web_view.
package kotlinx.android.synthetic.main.fragment_web_view

import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R
import com.gartetro.androidtv.common.ui.WebViewWithAuth

val Fragment.webView: WebViewWithAuth get() = requireView().findViewById(R.id.webView)!!
