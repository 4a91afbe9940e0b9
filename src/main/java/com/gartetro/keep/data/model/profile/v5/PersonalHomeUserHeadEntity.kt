/*
 * Holds a profile header: basic, social, verify, exp and achievement info, a relation code and a
 * recommend-view flag. It implements Parcelable, so it can be put into a Bundle or Intent.
 * writeToParcel writes one int and createFromParcel reads one int and returns a new instance, so
 * after a round trip every field is back at its default of null, 0 or false.
 */
package com.gartetro.keep.data.model.profile.v5

import android.os.Parcel
import android.os.Parcelable

import com.gartetro.keep.data.model.social.user.UserAchievementInfo
import com.gartetro.keep.data.model.social.user.UserBasicInfo
import com.gartetro.keep.data.model.social.user.UserExpInfo
import com.gartetro.keep.data.model.social.user.UserSocialStaticsInfo
import com.gartetro.keep.data.model.social.user.UserVerifyInfo

class PersonalHomeUserHeadEntity : Parcelable {

    private var userBasicInfo: UserBasicInfo? = null
    private var userSocialStaticsInfo: UserSocialStaticsInfo? = null
    private var userVerifyInfo: UserVerifyInfo? = null
    private var userExpInfo: UserExpInfo? = null
    private var userAchievementInfo: UserAchievementInfo? = null
    private var relation: Int = 0
    private var isShowRecommendView: Boolean = false

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a presence marker is written; fields are not parceled
        dest.writeInt(1)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up when it rebuilds a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalHomeUserHeadEntity> = object : Parcelable.Creator<PersonalHomeUserHeadEntity> {
            override fun createFromParcel(source: Parcel): PersonalHomeUserHeadEntity {
                // Reads exactly the one int written by writeToParcel so the parcel position stays
                // aligned for any data that follows.
                source.readInt()
                return PersonalHomeUserHeadEntity()
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<PersonalHomeUserHeadEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
