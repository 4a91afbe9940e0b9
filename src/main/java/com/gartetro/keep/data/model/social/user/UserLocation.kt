/*
 * Parcelable holder for six nullable location strings, nested in UserBasicInfo. Only the int 1
 * goes into the parcel; createFromParcel reads it and returns a default instance, so city,
 * province and the other fields are null after unparceling.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserLocation : Parcelable {

    private var city: String? = null

    private var cityCode: String? = null

    private var country: String? = null

    private var district: String? = null

    private var nationCode: String? = null

    private var province: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocation> = object : Parcelable.Creator<UserLocation> {
            override fun createFromParcel(source: Parcel): UserLocation {
                // Reads the one int written, leaving the parcel positioned after this object.
                source.readInt()
                return UserLocation()
            }
            override fun newArray(size: Int): Array<UserLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
