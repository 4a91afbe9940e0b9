/*
 * Promotion card that Gson fills from JSON and that travels through a Parcel as five strings.
 * writeToParcel and Creator.createFromParcel use the same positional order: id, schema, title,
 * photo, source. Reordering one side alone silently swaps values between fields.
 */
package com.gartetro.keep.data.model.timeline.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.ParcelableBaseModel

class PromotionEntity(private val id: String?,
                      @SerializedName("url") private val schema: String?,
                      private val title: String?,
                      private val photo: String?,
                      private val source: String?) : ParcelableBaseModel() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(schema)
        dest.writeString(title)
        dest.writeString(photo)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }

    class Creator : Parcelable.Creator<PromotionEntity> {

        override fun createFromParcel(parcel: Parcel): PromotionEntity {
            return PromotionEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PromotionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
