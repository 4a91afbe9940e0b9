/*
 * Parcelable holder for six nullable strings and a nullable Int. writeToParcel writes only the int
 * 1; createFromParcel reads that int and returns a fresh instance, so every field of an unparceled
 * object is null regardless of the sender's values.
 */
package com.gartetro.keep.data.model.social.user

import android.os.Parcel
import android.os.Parcelable

class UserVerifyInfo : Parcelable {

    private var avatarIcon: String? = null

    private var avatarIconResourceId: String? = null

    private var highestVerifyApplySubject: Int? = null

    private var verifyDesc: String? = null

    private var verifySchema: String? = null

    private var whiteBorderIcon: String? = null

    private var whiteBorderIconResourceId: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVerifyInfo> = object : Parcelable.Creator<UserVerifyInfo> {
            override fun createFromParcel(source: Parcel): UserVerifyInfo {
                // Matches the single int written so reading stays aligned with the parcel layout.
                source.readInt()
                return UserVerifyInfo()
            }
            override fun newArray(size: Int): Array<UserVerifyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
