/*
 * Parcelable holder for three nullable strings. The parcel holds only the int 1; CREATOR reads it
 * and returns a fresh object, so expRate, initialized and totalExp always come back null.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserExpInfo : Parcelable {

    private var expRate: String? = null

    private var initialized: String? = null

    private var totalExp: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExpInfo> = object : Parcelable.Creator<UserExpInfo> {
            override fun createFromParcel(source: Parcel): UserExpInfo {
                // One read per one write keeps the parcel offset correct for any value that
                // follows.
                source.readInt()
                return UserExpInfo()
            }
            override fun newArray(size: Int): Array<UserExpInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
