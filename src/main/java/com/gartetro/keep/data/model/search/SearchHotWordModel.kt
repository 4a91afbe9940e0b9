/*
 * Holds one hot search word and parcels it field by field. Strings go through writeString, which
 * accepts null directly. Each nullable number gets a leading 0 or 1 presence int, so null and zero
 * stay distinct. Creator reads back the same sequence.
 */
package com.gartetro.keep.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.BaseModel

class SearchHotWordModel(
    private val id: String? = null,
    private val value: String? = null,
    private val jumpType: String? = null,
    private val content: String? = null,
    private val order: Int? = 0,
    private val createTime: Long? = 0,
    private val updateTime: Long? = 0,
    private val type: String? = null,
) : BaseModel(), Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(jumpType)
        parcel.writeString(content)

        // For order 5, createTime null and updateTime 100, the numeric part becomes 1, 5, 0, 1,
        // 100.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }

        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }

        if (updateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateTime!!)
        }

        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<SearchHotWordModel> {
        override fun createFromParcel(parcel: Parcel): SearchHotWordModel {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value; reading 1, 5, 0, 1, 100 gives order 5, createTime null and updateTime 100.
            return SearchHotWordModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SearchHotWordModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHotWordModel> = Creator()
    }
}
