/*
 * User membership and identity state, parceled by hand. writeToParcel and Creator.createFromParcel
 * must mirror each other: six booleans as ints, the expiry time as a long, userIdentityType as an
 * int, then the last boolean.
 */
package com.gartetro.keep.data.model.keeplive

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class LiveUserInfo(
    val userMemberStatus: Boolean,
    private val remainValidPackage: Boolean,
    private val puncheurBindState: Boolean,
    private val userLiveMemberStatus: Boolean,
    private val userNewMemberStatus: Boolean,
    private val userMemberAutoRenew: Boolean,
    private val userLiveMemberExpireTime: Long,
    val userIdentityType: Int,
    private val userUseLiveMemberRights: Boolean
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        // true writes 1 and false writes 0, and any nonzero int reads back as true.
        output.writeInt(if (userMemberStatus) 1 else 0)
        output.writeInt(if (remainValidPackage) 1 else 0)
        output.writeInt(if (puncheurBindState) 1 else 0)
        output.writeInt(if (userLiveMemberStatus) 1 else 0)
        output.writeInt(if (userNewMemberStatus) 1 else 0)
        output.writeInt(if (userMemberAutoRenew) 1 else 0)
        // This is the only long among the ints, so the reader must call readLong at exactly this
        // position or every later field is misread.
        output.writeLong(userLiveMemberExpireTime)
        output.writeInt(userIdentityType)
        output.writeInt(if (userUseLiveMemberRights) 1 else 0)
    }

    class Creator : Parcelable.Creator<LiveUserInfo> {
        override fun createFromParcel(parcel: Parcel): LiveUserInfo {
            // Arguments bind by position to the writes above; for example, the seventh read is
            // readLong and fills userLiveMemberExpireTime.
            return LiveUserInfo(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LiveUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
