/*
 * Carries extension info for a published entry: an audit flag, a checkImgContent string and a list
 * of edit types. writeToParcel and CREATOR.createFromParcel handle these in the same order.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述出版扩展字段信息
 */
class EntryExpansion(
        private var needAudited: Boolean = false,
        private val checkImgContent: String? = null,
        private var editTypes: MutableList<String>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Boolean is stored as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (needAudited) 1 else 0)
        dest.writeString(checkImgContent)
        // A null list is written as a -1 length, and createStringArrayList then returns null, so
        // null survives the round trip.
        dest.writeStringList(editTypes)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryExpansion> = object : Parcelable.Creator<EntryExpansion> {
            // The arguments are evaluated in order, so the reads match the write sequence.
            override fun createFromParcel(source: Parcel) = EntryExpansion(
                    source.readInt() != 0,
                    source.readString(),
                    source.createStringArrayList()
            )

            override fun newArray(size: Int): Array<EntryExpansion?> = arrayOfNulls(size)
        }
    }
}
