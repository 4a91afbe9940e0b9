/*
 * Parcelable staggered hashtag card made of an optional HashTag followed by four strings. The
 * HashTag goes first, behind an int flag that is 0 for null and 1 for present. The Creator reads
 * the flag, then the nested HashTag through HashTag.CREATOR, then photo, title, schema and source
 * in that exact order.
 */
package com.gartetro.keep.data.model.timeline.feed

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.ParcelableBaseModel
import com.gartetro.keep.data.model.social.hashtag.HashTag

class RecommendHashtagStaggered(private val hashtag: HashTag?,
                                private val photo: String?,
                                private val title: String?,
                                private val schema: String?,
                                private val source: String?) : ParcelableBaseModel() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hashtag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // HashTag writes its own fields here, so HashTag.CREATOR must consume exactly those
            // fields before photo is read.
            hashtag.writeToParcel(dest, flags)
        }
        dest.writeString(photo)
        dest.writeString(title)
        dest.writeString(schema)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendHashtagStaggered> = Creator()
    }

    class Creator : Parcelable.Creator<RecommendHashtagStaggered> {

        override fun createFromParcel(parcel: Parcel): RecommendHashtagStaggered {
            return RecommendHashtagStaggered(
                    if (parcel.readInt() == 0) null else HashTag.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecommendHashtagStaggered?> {
            return arrayOfNulls(size)
        }
    }
}
