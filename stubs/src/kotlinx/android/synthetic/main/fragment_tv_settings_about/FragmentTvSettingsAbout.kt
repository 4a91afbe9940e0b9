// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_settings_about.
package kotlinx.android.synthetic.main.fragment_tv_settings_about

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.textUserAgreement: TextView get() = requireView().findViewById(R.id.textUserAgreement)!!
val Fragment.textPrivacyPolicy: TextView get() = requireView().findViewById(R.id.textPrivacyPolicy)!!
val Fragment.textVersion: TextView get() = requireView().findViewById(R.id.textVersion)!!
val Fragment.imageQRDownload: ImageView get() = requireView().findViewById(R.id.imageQRDownload)!!
