/*
 * Parcelable holder for a badge count plus lists of UserBadgeInfo and UserLevelInfo. writeToParcel
 * puts only the int 1 into the parcel, and createFromParcel reads that int and returns a new
 * instance, so none of the three fields crosses the parcel and a restored object has them all
 * null.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserAchievementInfo : Parcelable {

    private var achievementBadgeCount: Int? = null

    private var badgeInfos: List<UserBadgeInfo>? = null

    private var levelInfos: List<UserLevelInfo>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAchievementInfo> = object : Parcelable.Creator<UserAchievementInfo> {
            override fun createFromParcel(source: Parcel): UserAchievementInfo {
                // Consumes the one int written, keeping the parcel position aligned for later
                // reads.
                source.readInt()
                return UserAchievementInfo()
            }
            override fun newArray(size: Int): Array<UserAchievementInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
