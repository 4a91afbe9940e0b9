package app.lib.core.ui.image.transform

import app.transform.Keyed
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Crops an avatar to a circle. */
class AvatarTransformation : Keyed {
    override fun transformation(): BitmapTransformation = CircleCrop()
}
