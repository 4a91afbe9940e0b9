// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_xiaomi_login.
package kotlinx.android.synthetic.main.fragment_tv_xiaomi_login

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R
import com.gartetro.androidtv.widget.TvProgressBarView

/**
 * Uncached, and throws where the plugin would give null.
 */
val Fragment.viewTypeChoose: View get() = requireView().findViewById(R.id.viewTypeChoose)!!
val Fragment.viewQRCode: View get() = requireView().findViewById(R.id.viewQRCode)!!
val Fragment.viewGender: View get() = requireView().findViewById(R.id.viewGender)!!
val Fragment.viewAgreementPrivacy: View get() = requireView().findViewById(R.id.viewAgreementPrivacy)!!
val Fragment.viewProgress: TvProgressBarView get() = requireView().findViewById(R.id.viewProgress)!!
