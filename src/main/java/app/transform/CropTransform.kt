package app.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Fills the target size, cropping the overflow around the centre. */
class CropTransform : Keyed {
    override fun transformation(): BitmapTransformation = CenterCrop()
}
