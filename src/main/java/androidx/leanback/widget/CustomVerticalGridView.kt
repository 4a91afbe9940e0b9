package androidx.leanback.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's vertical grid: leanback's VerticalGridView, declared in the app's layouts under this
 * name.
 */
class CustomVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VerticalGridView(context, attrs, defStyle)
