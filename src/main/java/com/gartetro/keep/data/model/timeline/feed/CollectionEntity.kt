/*
 * Carries a recommended collection card and its optional nested DataEntity through a Parcel. A
 * Parcel has no field names, so each Creator must read fields in exactly the order writeToParcel
 * wrote them. Each nullable nested value is preceded by an int flag, 0 for null and 1 for present.
 * The Creators rely on Kotlin evaluating constructor arguments left to right to keep that read
 * order.
 */
package com.gartetro.keep.data.model.timeline.feed

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.ParcelableBaseModel

class CollectionEntity(private val photo: String?,
                       private val title: String?,
                       private val schema: String?,
                       private val keepCollection: DataEntity?,
                       private val source: String?) : ParcelableBaseModel() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photo)
        dest.writeString(title)
        dest.writeString(schema)
        // The flag before the nested object lets the Creator tell null from present; for example,
        // a null collection writes only 0, and source follows right after it.
        if (keepCollection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            keepCollection.writeToParcel(dest, flags)
        }
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class DataEntity(private val description: String?,
                     private val viewCount: Long?) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            // A nullable Long cannot go straight to writeLong, so the flag decides what follows;
            // for example, 120 writes 1 then 120L, and null writes only 0.
            if (viewCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(viewCount)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<DataEntity> {

            override fun createFromParcel(parcel: Parcel): DataEntity {
                return DataEntity(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<DataEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Creator : Parcelable.Creator<CollectionEntity> {

        override fun createFromParcel(parcel: Parcel): CollectionEntity {
            return CollectionEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DataEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CollectionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
