/*
 * Models an ad link with a title, redirect, type, nullable style and AdInfo. The class is both
 * Parcelable and Serializable. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order. style uses a presence flag so that null survives, and adInfo goes through
 * Java serialization inside the Parcel.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.gartetro.keep.data.model.common.AdInfo
import java.io.Serializable

class AdEntity(
        private val linkTitle: String?,
        private val redirect: String?,
        private val type: String?,
        private var style: Int?,
        private val adInfo: AdInfo?
) : Parcelable, Serializable {
    /**
     * The Style annotation limits style values to STYLE_KEEP or STYLE_DSP when lint checks run.
     */
    companion object {
        /**
         * 自己后台投广告
         */
        const val STYLE_KEEP = 0
        /**
         * DSP 平台投广告
         */
        const val STYLE_DSP = 1

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(STYLE_KEEP, STYLE_DSP)
        annotation class Style

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdEntity> {
            // Mirrors the write order. adInfo is cast from readSerializable, so a null written
            // there reads back as null.
            override fun createFromParcel(parcel: Parcel) = AdEntity(
                    linkTitle = parcel.readString(),
                    redirect = parcel.readString(),
                    type = parcel.readString(),
                    style = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    adInfo = parcel.readSerializable() as AdInfo?
            )

            override fun newArray(size: Int) = arrayOfNulls<AdEntity>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(linkTitle)
            writeString(redirect)
            writeString(type)
            // The flag is separate from the value, so STYLE_KEEP survives the round trip. A style
            // of 0 writes 1 and then 0, and the reader sees flag 1 and reads back 0, not null.
            if (style == null) writeInt(0) else {
                writeInt(1)
                // style is a var property, so Kotlin cannot smart-cast it after the null check,
                // and the code uses !! instead.
                writeInt(style!!)
            }
            writeSerializable(adInfo)
        }
    }

    override fun describeContents() = 0
}
