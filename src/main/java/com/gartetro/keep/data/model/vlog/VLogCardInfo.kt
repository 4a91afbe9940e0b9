/*
 * Parcelable theme card holding an id, display strings, a start and end time, a selection limit, a
 * theme type and a data flag. Parcel values are read by position, so writeToParcel and CREATOR
 * must keep the same field order and read and write kinds.
 */
package com.gartetro.keep.data.model.vlog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

class VLogCardInfo(
    private val id: String?,
    private val name: String?,
    private val title: String?,
    private val cover: String?,
    private val userGenerateCover: String?,
    private val startTime: Long,
    private val endTime: Long,
    private val bgColor: String?,
    private val maxSelectCount: Int,
    @VLogThemeType private val themeType: String?,
    private val hasUsefulData: Boolean
) : Parcelable {


    companion object {

        const val THEME_TYPE_MULTIPLE = "multiple"
        const val THEME_TYPE_SINGLE = "single"

        /**
         * Lint expects themeType to be "multiple" or "single", but the annotation has source
         * retention and so gives no runtime check.
         */
        @StringDef(THEME_TYPE_MULTIPLE, THEME_TYPE_SINGLE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class VLogThemeType

        @JvmField
        val CREATOR: Parcelable.Creator<VLogCardInfo> = object : Parcelable.Creator<VLogCardInfo> {

            // Reads fields in exactly the order that writeToParcel writes them, so a new field
            // must be added at the same place in both methods.
            override fun createFromParcel(parcel: Parcel): VLogCardInfo {
                return VLogCardInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VLogCardInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(cover)
        dest.writeString(userGenerateCover)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeString(bgColor)
        dest.writeInt(maxSelectCount)
        dest.writeString(themeType)
        // The Boolean is written as 1 or 0 because it is read back as readInt() != 0.
        dest.writeInt(if (hasUsefulData) 1 else 0)
    }

}
