package app.graphics

import android.graphics.Bitmap
import kotlin.math.roundToInt

/** The bitmap scaled by the factor on both sides, at least one pixel each. */
fun Bitmap.scale(scale: Float, filter: Boolean): Bitmap = Bitmap.createScaledBitmap(
    this, (width * scale).roundToInt().coerceAtLeast(1), (height * scale).roundToInt().coerceAtLeast(1), filter
)
