/*
 * Parcelable holder for image stamp resources and an optional latest timestamp. writeToParcel
 * stores each nullable field as a presence int followed by its value, and Creator reads the same
 * ints in the same order, so the two must change together.
 */
package com.gartetro.keep.data.model.community

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.video.MediaEditResource

class ImageStickerEntity(
        private var imageStamps: List<MediaEditResource>? = null,
        private var latestTimestamp: Int? = null) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * For example, two stamps and a null timestamp write 1, then 2, then both resources, then 0.
     * An empty list writes 1, 0 and comes back as an empty list, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (imageStamps == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(imageStamps!!.size)
                for (imageSticker in imageStamps!!) {
                    // Each stamp writes itself, so the MediaEditResource.CREATOR call below must
                    // read back exactly these bytes.
                    imageSticker.writeToParcel(dest, flags)
                }
            }

            if (latestTimestamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(latestTimestamp!!)
            }
        }
    }

    class Creator : Parcelable.Creator<ImageStickerEntity> {
        override fun createFromParcel(source: Parcel): ImageStickerEntity {
            var images: MutableList<MediaEditResource>? = null
            var ts: Int? = null
            source.let {
                val hasImages = it.readInt()
                // Any nonzero flag counts as present; only 0 leaves images null.
                if (hasImages != 0) {
                    val imageSize = it.readInt()
                    images = mutableListOf()
                    for (image in 0 until imageSize) {
                        images!!.add(MediaEditResource.CREATOR.createFromParcel(it))
                    }
                }
                // This flag is read only after every stamp has been read, matching the write
                // order; reading it earlier would misalign the parcel.
                val hasTs = it.readInt()
                if (hasTs != 0) {
                    ts = it.readInt()
                }
            }
            return ImageStickerEntity(images, ts)
        }

        override fun newArray(size: Int): Array<ImageStickerEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageStickerEntity> = Creator()
    }
}
