/*
 * Base user record meant as a parent for other entities. It is readable from JSON through Gson's
 * SerializedName mappings and can be passed as a Parcelable. writeToParcel writes all seventeen
 * constructor properties in declaration order. CREATOR reads them back in that same order into the
 * positional constructor, so the two lists must always change together.
 */
package com.gartetro.keep.data.model.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel

import java.io.Serializable

/**
 * 基础的用户信息实体，用来作为其他实体的父类
 */
open class UserEntity(

        @SerializedName(value = "id", alternate = arrayOf("_id"))
        var id: String? = null,

        var username: String? = null,

        var avatar: String? = null,

        var gender: String? = null,

        @SerializedName("bio")
        val biography: String? = null,

        @SerializedName("desc")
        var userInformation: String? = null,

        @SerializedName("verifiedIconUrlWithSide")
        val verifiedWithSideIconUrl: String? = null,

        var relation: Int = 0,

        val kgLevel: Int = 0,

        val maxKeepValue: Float = 0.toFloat(),

        val keepValue: Float = 0.toFloat(),

        val verifiedIconResourceId: String? = null,

        val verifiedIconResourceIdWithSide: String? = null,

        val memberStatus: Int = 0,

        val membershipSchema: String? = null,

        @SerializedName("followed")
        var followedCount: Int = 0,

        val verifiedDesc: String? = null
) : BaseModel(), Serializable, Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout, and each typed read must meet the same type at the same
     * position. For example, swapping relation and kgLevel here would silently exchange their
     * values on read. Swapping a string with an int would misalign every read after it. Null
     * strings are written as null and come back as null from readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(username)
        dest.writeString(avatar)
        dest.writeString(gender)
        dest.writeString(biography)
        dest.writeString(userInformation)
        dest.writeString(verifiedWithSideIconUrl)
        dest.writeInt(relation)
        dest.writeInt(kgLevel)
        dest.writeFloat(maxKeepValue)
        dest.writeFloat(keepValue)
        dest.writeString(verifiedIconResourceId)
        dest.writeString(verifiedIconResourceIdWithSide)
        dest.writeInt(memberStatus)
        dest.writeString(membershipSchema)
        dest.writeInt(followedCount)
        dest.writeString(verifiedDesc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = object :Parcelable.Creator<UserEntity> {
            // Arguments are positional, and each read takes the next slot written by
            // writeToParcel: seven strings, two ints, two floats, two strings, an int, a string,
            // an int and a string.
            override fun createFromParcel(`in`: Parcel): UserEntity {
                return UserEntity(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readFloat(),
                        `in`.readFloat(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readString()
                )
            }

            // Lets Parcel allocate typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<UserEntity?> {
                return arrayOfNulls(size)
            }
        }

    }
}
