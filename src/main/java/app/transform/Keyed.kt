package app.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/** A bitmap transformation an ImageConfig applies, as the image library takes it. */
interface Keyed {
    fun transformation(): BitmapTransformation
}
