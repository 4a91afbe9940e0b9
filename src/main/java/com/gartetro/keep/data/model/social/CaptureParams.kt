/*
 * Parcelable set of capture options: a from string, an imageOnly flag, a countLimit, a
 * defaultTabIndex and an optional customCropRatio. writeToParcel and CREATOR must stay in step,
 * including how the nullable ratio is encoded.
 */
package com.gartetro.keep.data.model.social

import android.os.Parcel
import android.os.Parcelable

class CaptureParams(
        private var from: String?,
        private var imageOnly: Boolean,
        private var countLimit: Int,
        private var defaultTabIndex: Int,
        private var customCropRatio: Float?
) : Parcelable {

    /**
     * Defaults to an empty from, false, 0 and no ratio; a defaultTabIndex of -1 falls outside the
     * TAB_ALBUM..TAB_VLOG range (0..3).
     */
    constructor() : this("", false, 0, -1, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        // The boolean travels as 1 or 0, and the reader maps any nonzero value back to true.
        dest.writeInt(if (imageOnly) 1 else 0)
        dest.writeInt(countLimit)
        dest.writeInt(defaultTabIndex)
        // A nullable float needs a presence marker: null writes just 0, while a value writes 1 and
        // then the float, so 1.5f becomes the pair 1, 1.5f.
        customCropRatio.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CaptureParams> = object : Parcelable.Creator<CaptureParams> {
            override fun createFromParcel(parcel: Parcel): CaptureParams {
                // takeIf keeps the marker only when it is nonzero, so the float is read only if
                // one was written. A 0 marker yields null and reads nothing further.
                return CaptureParams(
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() }
                )
            }

            override fun newArray(size: Int): Array<CaptureParams?> {
                return size.let { arrayOfNulls(it) }
            }
        }

        const val TAB_ALBUM = 0
        const val TAB_CAPTURE_PHOTO = 1
        const val TAB_CAPTURE_VIDEO = 2
        const val TAB_VLOG = 3

        /**
         * SOURCE retention means TabIndex exists only for compile-time checks and is absent at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class TabIndex
    }
}
