package androidx.leanback.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's horizontal grid: leanback's HorizontalGridView, declared in the app's layouts under
 * this name.
 */
class CustomHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle)
