/*
 * Tab model with a type and a title string that travels as an Android Parcelable and as a Java
 * Serializable. writeToParcel writes type then title, and CREATOR reads them back in that order.
 * AlphabetTermInfo embeds these records inline in its own parcel.
 */
package com.gartetro.keep.data.model.alphabet

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 提词器搜索页品类内页tab
 */
class AlphabetTermTab constructor(
    private val type: String?,
    private val title: String?) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
    }

    companion object {

        private const val serialVersionUID: Long = 1

        @JvmField val CREATOR: Parcelable.Creator<AlphabetTermTab> = object : Parcelable.Creator<AlphabetTermTab> {
            override fun createFromParcel(source: Parcel): AlphabetTermTab {
                // Reading in a different order from writeToParcel would swap type and title with
                // no error raised.
                return AlphabetTermTab(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<AlphabetTermTab?> {
                return arrayOfNulls(size)
            }
        }
    }
}
