/*
 * Holds the card data of a shared item and carries it across Parcel boundaries. writeToParcel and
 * Creator.createFromParcel use the same fixed field order, with the validity flag stored as 1 or
 * 0.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.settings.UserEntity

class ShareCard(
    private val valid: Boolean,
    private val image: String?,
    private val title: String?,
    private val type: String?,
    private val content: String?,
    private val url: String?,
    private val target: String?,
    private val video: String?,
    private val images: Array<String>?,
    private val author: UserEntity?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt((if (valid) 1 else 0))
            writeString(image)
            writeString(title)
            writeString(type)
            writeString(content)
            writeString(url)
            writeString(target)
            writeString(video)
            // writeStringArray and createStringArray keep a null images array as null.
            writeStringArray(images)
            // writeParcelable stores the class name so that readParcelable can rebuild the author,
            // with null preserved.
            writeParcelable(author, flags)
        }
    }

    class Creator : Parcelable.Creator<ShareCard> {
        /**
         * Reads arguments positionally in the writer's order, so any field added on one side must
         * be added at the same place on the other.
         */
        override fun createFromParcel(parcel: Parcel): ShareCard {
            return ShareCard(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArray(),
                parcel.readParcelable(ShareCard::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ShareCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCard> = Creator()
    }
}
