// Stands in for the Kotlin Android Extensions plugin: the views of layout view_tv_base_recycler_view.
package kotlinx.android.synthetic.main.view_tv_base_recycler_view.view

import android.view.View
import androidx.leanback.widget.CustomHorizontalGridView
import com.gartetro.androidtv.R

val View.viewRowContent: CustomHorizontalGridView get() = findViewById(R.id.viewRowContent)!!
