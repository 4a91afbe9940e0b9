package app.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Rounds the corners by the radius in pixels. */
class RoundedCornersTransform(private val radius: Int) : Keyed {
    override fun transformation(): BitmapTransformation = RoundedCorners(radius)
}
