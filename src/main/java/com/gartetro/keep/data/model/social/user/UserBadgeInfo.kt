/*
 * Parcelable holder for a count and three strings. Only the int 1 is written and read back, so an
 * instance rebuilt by CREATOR always has every field null, whatever the sender held.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserBadgeInfo : Parcelable {

    private var count: Int? = null

    private var picture: String? = null

    private var sticker: String? = null

    private var title: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBadgeInfo> = object : Parcelable.Creator<UserBadgeInfo> {
            override fun createFromParcel(source: Parcel): UserBadgeInfo {
                // Reading exactly one int matches the single writeInt in writeToParcel.
                source.readInt()
                return UserBadgeInfo()
            }
            override fun newArray(size: Int): Array<UserBadgeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
