/*
 * Parcelable holder for four strings and a nullable Int. writeToParcel emits only the int 1, and
 * createFromParcel consumes it and returns a new instance, so every field of a restored object is
 * null.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserLevelInfo: Parcelable {

    private var duration: String? = null

    private var level: String? = null

    private var name: String? = null

    private var rate: Int? = null

    private var type: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLevelInfo> = object : Parcelable.Creator<UserLevelInfo> {
            override fun createFromParcel(source: Parcel): UserLevelInfo {
                // Must stay paired with the single writeInt so the parcel position lines up.
                source.readInt()
                return UserLevelInfo()
            }
            override fun newArray(size: Int): Array<UserLevelInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
