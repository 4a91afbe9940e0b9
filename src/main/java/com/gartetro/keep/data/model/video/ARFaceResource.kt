/*
 * Groups media edit resources under a category with a latest timestamp and a new tips flag, and
 * flattens them into a Parcel and back. The writer and the reader must use the same field order:
 * name, count, each resource, timestamp, flag.
 */
package com.gartetro.keep.data.model.video

import android.os.Parcel
import android.os.Parcelable

class ARFaceResource(
        val categoryName: String?,
        val resourceList: List<MediaEditResource>,
        val latestTimestamp: Long,
        var showNewTips: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryName)
        // The count goes first so the reader knows how many records follow; for two resources the
        // parcel holds 2, then two resource records.
        out.writeInt(resourceList.size)
        resourceList.forEach {
            // MediaEditResource.CREATOR must read back exactly what this writes, or every later
            // field shifts.
            it.writeToParcel(out, flags)
        }
        out.writeLong(latestTimestamp)
        // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (showNewTips) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ARFaceResource> {
    override fun createFromParcel(parcel: Parcel): ARFaceResource {
            val categoryName = parcel.readString()
            val resourceCount = parcel.readInt()
            val resourceList: MutableList<MediaEditResource> = ArrayList(resourceCount)
            for (i in 0 until resourceCount) {
                resourceList.add(MediaEditResource.CREATOR.createFromParcel(parcel))
            }
            val latestTimestamp = parcel.readLong()
            val showNewTips = parcel.readInt() != 0
            return ARFaceResource(categoryName, resourceList, latestTimestamp, showNewTips)
        }

        override fun newArray(size: Int): Array<ARFaceResource?> {
            return arrayOfNulls(size)
        }
    }
}
