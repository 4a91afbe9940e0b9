/*
 * Lets a hashtag classification's id and name pass through a Parcel: writeToParcel writes id then
 * name, and CREATOR reads two strings in that same order to rebuild it.
 */
package com.gartetro.keep.data.model.social

import android.os.Parcel
import android.os.Parcelable

class HashtagClassify(private val id: String?, private val name: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashtagClassify> = object : Parcelable.Creator<HashtagClassify> {
            override fun createFromParcel(parcel: Parcel): HashtagClassify {
                // Argument order matches the write order, so the first string read becomes id and
                // the second becomes name.
                return HashtagClassify(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<HashtagClassify?> {
                return arrayOfNulls(size)
            }
        }
    }

}
