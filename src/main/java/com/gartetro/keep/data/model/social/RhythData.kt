/*
 * Parcelable holder for five optional strings: a rhythMove id, name and source type, plus a
 * hashtag and a path. Writing and reading walk the fields in declaration order, so the two sides
 * must change in step.
 */
package com.gartetro.keep.data.model.social

import android.os.Parcel
import android.os.Parcelable

data class RhythData(
    private var rhythMoveId: String? = null,
    private var rhythMoveName: String? = null,
    private var rhythMoveSourceType: String? = null,
    private var hashTag: String? = null,
    private var path: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as the Parcel's null string marker and reads back as null, so each
     * field survives unchanged whether set or not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rhythMoveId)
        out.writeString(rhythMoveName)
        out.writeString(rhythMoveSourceType)
        out.writeString(hashTag)
        out.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RhythData> = object : Parcelable.Creator<RhythData> {
            override fun createFromParcel(parcel: Parcel): RhythData {
                // Five positional reads fill the constructor in the same order writeToParcel used:
                // id, name, source type, hashTag, then path.
                return RhythData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RhythData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
