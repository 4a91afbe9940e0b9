/*
 * Holds one check template's nullable fields and copies them across an Android Parcel.
 * writeToParcel writes the three strings first, then writes each nullable number as a 0/1 presence
 * flag, followed by the value only when it is present. CREATOR reads that same sequence back in
 * the same order, so the writer and reader must always be changed together.
 */
package com.gartetro.keep.data.model.social.check

import android.os.Parcel
import android.os.Parcelable

class CheckTemplate(
    val id: String? = null,
    val name: String? = null,
    val backGroundUrl: String? = null,
    val state: Int? = null,
    val publishTime: Long? = null,
    val createTime: Long? = null,
    val updateTime: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(backGroundUrl)
        // A null number writes only the flag, so the reader must not consume a value after a 0.
        // For example, state = 5 writes 1 then 5, while a null state writes just 0.
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(state)
        }
        if (publishTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(publishTime)
        }
        if (createTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(createTime)
        }
        if (updateTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updateTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckTemplate> {
            // Arguments are read in constructor order, and each flag is read immediately before
            // its value, mirroring writeToParcel exactly; reordering either side shifts every
            // later field.
            override fun createFromParcel(parcel: Parcel) = CheckTemplate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<CheckTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
