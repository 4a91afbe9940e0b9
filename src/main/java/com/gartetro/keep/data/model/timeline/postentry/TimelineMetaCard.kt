/*
 * Holds a link card's title, cover, description and target for a timeline post, and parcels the
 * four nullable strings in declaration order.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TimelineMetaCard(private val title: String?,
                       private val cover: String?,
                       private val desc: String?,
                       @SerializedName("url")
                       private val schema: String?) : Parcelable {
    /**
     * Reads title, cover, desc and schema in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(desc)
        parcel.writeString(schema)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimelineMetaCard> {
        override fun createFromParcel(parcel: Parcel): TimelineMetaCard {
            return TimelineMetaCard(parcel)
        }

        override fun newArray(size: Int): Array<TimelineMetaCard?> {
            return arrayOfNulls(size)
        }
    }

}
