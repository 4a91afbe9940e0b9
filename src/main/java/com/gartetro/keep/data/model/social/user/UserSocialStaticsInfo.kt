/*
 * Parcelable holder for four counters. The parcel carries just the int 1, which createFromParcel
 * reads before returning a new instance, so the three nullable counters come back null and
 * followed comes back 0.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserSocialStaticsInfo : Parcelable {

    private var follow: Int? = null

    /**
     * Unlike the other counters, followed is a non-null Int that starts at 0.
     */
    private var followed: Int = 0

    private var liked: Int? = null

    private var totalEntries: Int? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSocialStaticsInfo> = object : Parcelable.Creator<UserSocialStaticsInfo> {
            override fun createFromParcel(source: Parcel): UserSocialStaticsInfo {
                source.readInt()
                return UserSocialStaticsInfo()
            }
            override fun newArray(size: Int): Array<UserSocialStaticsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
