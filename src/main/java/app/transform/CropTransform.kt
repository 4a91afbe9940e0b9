package app.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Crops the picture to the view's size around its centre, as the image library does it. */
class CropTransform : Keyed {
    override fun transformation(): BitmapTransformation = CenterCrop()
}
