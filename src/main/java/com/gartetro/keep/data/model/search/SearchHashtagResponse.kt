/*
 * Carries hashtag search results and a divider flag, and flattens both into a Parcel.
 * writeToParcel and Creator must keep the same order: a presence int, then the list size and each
 * HashTag, then the flag.
 */
package com.gartetro.keep.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.social.hashtag.HashTag

class SearchHashtagResponse(
    private val data: MutableList<HashTag>?,
    private var isHideDivider: Boolean,
) : CommonResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the two constructor properties; for data [a, b] with isHideDivider true the
     * parcel gets 1, 2, a, b, 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (item in data) item.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isHideDivider) 1 else 0)
    }

    class Creator : Parcelable.Creator<SearchHashtagResponse> {
        override fun createFromParcel(parcel: Parcel): SearchHashtagResponse {
            val data: MutableList<HashTag>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                data = ArrayList(size)
                // Each element is read with HashTag.CREATOR, mirroring the per-item writeToParcel
                // loop.
                for (i in 0 until size) data.add(HashTag.CREATOR.createFromParcel(parcel))
            }
            val isHideDivider = parcel.readInt() != 0
            return SearchHashtagResponse(data, isHideDivider)
        }

        override fun newArray(size: Int): Array<SearchHashtagResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, where Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHashtagResponse> = Creator()
    }
}
