// Stands in for the Kotlin Android Extensions plugin: the views of layout tv_layout_empty.
package kotlinx.android.synthetic.main.tv_layout_empty.view

import android.view.View
import android.widget.TextView
import com.gartetro.androidtv.R

val View.textEmptyTip: TextView get() = findViewById(R.id.textEmptyTip)!!
