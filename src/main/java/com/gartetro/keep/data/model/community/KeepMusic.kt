/*
 * Music item that can be both parcelled and serialized. writeToParcel writes its six nullable
 * strings in a fixed order, and Creator reads them back by position. Adding or reordering a field
 * therefore means changing both methods.
 */
package com.gartetro.keep.data.model.community

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.BaseModel
import java.io.Serializable

class KeepMusic(
        private val id: String? = null,
        private val url: String? = null,
        private val previewUrl: String? = null,
        private val title: String? = null,
        private val cover: String? = null,
        private val description: String? = null
) : BaseModel(), Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are allowed here: Parcel records a null marker, and readString returns null for
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(url)
            writeString(previewUrl)
            writeString(title)
            writeString(cover)
            writeString(description)
        }
    }

    class Creator : Parcelable.Creator<KeepMusic> {
        override fun createFromParcel(source: Parcel): KeepMusic {
            // Arguments are read in write order: id, url, previewUrl, title, cover, description.
            return KeepMusic(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<KeepMusic?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeepMusic> = Creator()

        /**
         * Fixes the serialization version, so serialized instances still match this class after
         * compatible edits.
         */
        private const val serialVersionUID = 1L
    }
}
