package app.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Cuts an avatar picture to a circle, as the image library does it. */
class AvatarTransformation : Keyed {
    override fun transformation(): BitmapTransformation = CircleCrop()
}
