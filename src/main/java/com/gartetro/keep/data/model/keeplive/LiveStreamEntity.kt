/*
 * Immutable live stream description, parceled by hand. writeToParcel and Creator.createFromParcel
 * must keep the same field order, because adding or moving a field on one side only shifts every
 * later read.
 */
package com.gartetro.keep.data.model.keeplive

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class LiveStreamEntity(
    private val startTime: Long,
    private val endTime: Long,
    private val pullUrl: String?,
    private val courseId: String?,
    private val cancel: Boolean,
    val status: LiveStreamStatus,
    private val free: Boolean
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeLong(startTime)
        output.writeLong(endTime)
        output.writeString(pullUrl)
        output.writeString(courseId)
        // Booleans travel as ints: true writes 1, and the reader maps any nonzero int back to
        // true.
        output.writeInt(if (cancel) 1 else 0)
        // Status writes its name string, which LiveStreamStatus.CREATOR reads back at this same
        // position.
        status.writeToParcel(output, flags)
        output.writeInt(if (free) 1 else 0)
    }

    class Creator : Parcelable.Creator<LiveStreamEntity> {
        override fun createFromParcel(parcel: Parcel): LiveStreamEntity {
            return LiveStreamEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                LiveStreamStatus.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveStreamEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
