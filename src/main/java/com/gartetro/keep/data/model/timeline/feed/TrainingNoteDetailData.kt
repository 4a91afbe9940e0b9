/*
 * Holds one training note's detail fields, filled from JSON where the keys "rowKey" and
 * "polylineSnapshot" go to id and snapshot, and passed between components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. endTime is
 * the only nullable primitive, so it is preceded by a presence flag.
 */
package com.gartetro.keep.data.model.timeline.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.ParcelableBaseModel

class TrainingNoteDetailData(@SerializedName("rowKey") private val id: String?, private val type: String?, private val endTime: Long?,
        private val timezone: String?, private val userId: String?, private val title: String?, private val subtitle: String?, @SerializedName("polylineSnapshot") private val snapshot: String?, private val schema: String?) : ParcelableBaseModel() {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        // A Parcel has no null long, so a flag goes first. Null writes 0 and nothing else; a value
        // writes 1 and then the long.
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endTime)
        }
        out.writeString(timezone)
        out.writeString(userId)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(snapshot)
        out.writeString(schema)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrainingNoteDetailData> = object : Parcelable.Creator<TrainingNoteDetailData> {
            // Reads the fields in the order writeToParcel wrote them. For endTime, a flag of 0
            // gives null and reads no long; a flag of 1 followed by 1500 gives 1500.
            override fun createFromParcel(parcel: Parcel) = TrainingNoteDetailData(
                    id = parcel.readString(),
                    type = parcel.readString(),
                    endTime = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                    timezone = parcel.readString(),
                    userId = parcel.readString(),
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    snapshot = parcel.readString(),
                    schema = parcel.readString()
            )

            override fun newArray(size: Int): Array<TrainingNoteDetailData?> = arrayOfNulls(size)
        }
    }
}
