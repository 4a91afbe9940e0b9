package app.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Rounds the picture's corners by the given radius in pixels, as the image library does it. */
class RoundedCornersTransform(private val radius: Int) : Keyed {
    override fun transformation(): BitmapTransformation = RoundedCorners(radius)
}
