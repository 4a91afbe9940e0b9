// Stands in for the Kotlin Android Extensions plugin: the views of layout dialog_base_v2.
package kotlinx.android.synthetic.main.dialog_base_v2

import android.app.Dialog
import android.widget.TextView
import com.gartetro.androidtv.R

val Dialog.textTitle: TextView get() = findViewById(R.id.textTitle)!!
val Dialog.textContent: TextView get() = findViewById(R.id.textContent)!!
val Dialog.textPositive: TextView get() = findViewById(R.id.textPositive)!!
val Dialog.textNegative: TextView get() = findViewById(R.id.textNegative)!!
