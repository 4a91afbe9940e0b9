/*
 * Stream states that map to the Gson names "0" to "6" through @SerializedName, while parceling
 * uses the constant name instead of the number.
 */
package com.gartetro.keep.data.model.keeplive

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class LiveStreamStatus(private val value: Int) : Parcelable, Serializable {
    @SerializedName("0") UNKNOWN(0),
    @SerializedName("1") READY(1),
    @SerializedName("2") STARTED(2),
    @SerializedName("3") PAUSED(3),
    @SerializedName("4") ENDED(4),
    @SerializedName("5") COURSE_STARTED(5),
    @SerializedName("6") CAN_REPLAY(6);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        // Writes name rather than value, so the reader must restore it with valueOf and not by the
        // numeric code.
        output.writeString(name)
    }

    class Creator : Parcelable.Creator<LiveStreamStatus> {
        override fun createFromParcel(parcel: Parcel): LiveStreamStatus {
            // Throws if the parcel holds null, through !!, or a string that names no constant, for
            // example a constant that was renamed.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveStreamStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
