// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_login.
package kotlinx.android.synthetic.main.fragment_tv_login

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.viewQRCode: View get() = requireView().findViewById(R.id.viewQRCode)!!
val Fragment.viewAgreementPrivacy: View get() = requireView().findViewById(R.id.viewAgreementPrivacy)!!
