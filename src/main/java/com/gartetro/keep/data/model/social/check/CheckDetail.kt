/*
 * Parcelable summary of a user's check unit: ids, name and description, a nullable state, and
 * current and next combo, day and time counts. writeToParcel and CREATOR must keep the same field
 * order, and the nullable state carries an extra presence int so the reader knows whether a value
 * follows.
 */
package com.gartetro.keep.data.model.social.check

import android.os.Parcel
import android.os.Parcelable

class CheckDetail(
    private val userId: String?,
    private val checkUnitId: String?,
    private val state: Int?,
    private val checkUnitName: String?,
    private val checkUnitDesc: String?,
    private val currentComboDays: Int,
    private val totalDays: Int,
    private val totalTimes: Int,
    private val nextComboDays: Int,
    private val nextTotalDays: Int,
    private val nextTotalTimes: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(checkUnitId)
        // State is written as a flag: 1 then the value when present, or a lone 0 when null; for
        // example state 3 writes 1, 3. apply returns its non-null receiver, so the elvis branch
        // runs only for null.
        state?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        out.writeString(checkUnitName)
        out.writeString(checkUnitDesc)
        out.writeInt(currentComboDays)
        out.writeInt(totalDays)
        out.writeInt(totalTimes)
        out.writeInt(nextComboDays)
        out.writeInt(nextTotalDays)
        out.writeInt(nextTotalTimes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckDetail> = object : Parcelable.Creator<CheckDetail> {
            override fun createFromParcel(parcel: Parcel): CheckDetail {
                // Arguments run left to right in write order; the third reads the presence flag
                // and does a second readInt only when that flag was non-zero, which keeps the
                // strings after it aligned.
                return CheckDetail(
                    parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CheckDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
