// Stands in for the Kotlin Android Extensions plugin: the views of layout fragment_tv_account_switch.
package kotlinx.android.synthetic.main.fragment_tv_account_switch

import android.view.View
import androidx.fragment.app.Fragment
import com.gartetro.androidtv.R

val Fragment.viewAccountSwitchContent: View get() = requireView().findViewById(R.id.viewAccountSwitchContent)!!
