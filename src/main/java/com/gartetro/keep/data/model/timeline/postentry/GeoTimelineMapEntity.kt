/*
 * A CommonResponse whose data is a MapInfo. MapInfo holds a count, a map URL, country, city, a
 * schema, an optional list of author UserEntity objects and a noPermission flag. Its writeToParcel
 * and createFromParcel must stay in step field by field. The author list uses a presence flag and
 * then a length, so the reader knows whether to expect a list and how many entries to read.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.ParcelableBaseModel
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.settings.UserEntity

class GeoTimelineMapEntity: CommonResponse() {
    private var data: MapInfo? = null

    class MapInfo (private val count: Int,
                   private val mapUrl: String?,
                   private val country: String?,
                   private val city: String?,
                   private val mapSchema:String?,
                   private val authors: List<UserEntity>?,
                   private val noPermission:Boolean):ParcelableBaseModel() {



        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            dest.writeString(mapUrl)
            dest.writeString(country)
            dest.writeString(city)
            dest.writeString(mapSchema)

            // Null authors writes only 0. Two authors write 1, then 2, then each author as a
            // Parcelable. The reader reads the flag, then the size, then that many entries.
            if (authors == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(authors.size)
                for (author in authors){
                    dest.writeParcelable(author,flags)
                }
            }
            // Stored as 1 or 0; read back as true for any nonzero value.
            dest.writeInt(if(noPermission) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR:Parcelable.Creator<MapInfo> = object : Parcelable.Creator<MapInfo>{
                // Kotlin evaluates constructor arguments left to right, so each read matches the
                // corresponding write.
                override fun createFromParcel(source: Parcel): MapInfo {
                    return source.run {
                        MapInfo(
                                readInt(),
                                readString(),
                                readString(),
                                readString(),
                                readString(),
                                if (readInt() == 0){
                                    null
                                }else{
                                    val size = readInt()
                                    // The capacity is taken from the size written earlier, and the
                                    // loop then reads exactly that many authors.
                                    val array = ArrayList<UserEntity>(size)
                                    for (i in 0 until size){
                                        // Resolves UserEntity through MapInfo's class loader. A
                                        // null entry would throw at !!.
                                        array.add(readParcelable<UserEntity>(MapInfo::class.java.classLoader)!!)
                                    }
                                    array
                                },
                                readInt() != 0
                        )
                    }
                }

                override fun newArray(size: Int): Array<MapInfo?> = arrayOfNulls(size)

            }
        }

    }
}
