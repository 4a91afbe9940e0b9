/*
 * Parcelable holder of account fields, including a nested UserLocation. writeToParcel stores just
 * the int 1 and createFromParcel reads that int and builds a default instance, so after a round
 * trip the nullable fields are null and both Float fields are 0.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserBasicInfo: Parcelable {

    private var accountType: String? = null

    private var avatar: String? = null

    private var backgroundAvatar: String? = null

    private var bio: String? = null

    private var gender: String? = null

    private var gradeSchema: String? = null

    private var gradeInitialSchema: String? = null

    private var id: String? = null

    private var joinTime: Long? = null

    /**
     * 0.toFloat() is 0.0f; this field and maxKeepValue are non-null Floats starting at 0, unlike
     * the nullable rest.
     */
    private var keepValue: Float = 0.toFloat()

    private var kgLevel: Int? = null

    private var location: UserLocation? = null

    private var maxKeepValue: Float = 0.toFloat()

    private var memberShipSchema: String? = null

    private var memberStatus: Int? = null

    private var state: String? = null

    private var username: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBasicInfo> = object : Parcelable.Creator<UserBasicInfo> {
            override fun createFromParcel(source: Parcel): UserBasicInfo {
                // The read mirrors the one int written; nothing else is taken from the parcel.
                source.readInt()
                return UserBasicInfo()
            }
            override fun newArray(size: Int): Array<UserBasicInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
