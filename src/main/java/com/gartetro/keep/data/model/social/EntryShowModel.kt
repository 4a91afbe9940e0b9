/*
 * Parcelable record of entryId, type strings, authorId, reason, source, a list position (-1 by
 * default), edit types and a free-form trackPayload map. writeToParcel writes ten values in
 * constructor order, and the CREATOR companion reads them back in that order. The payload goes
 * through AnyMapParceler on both sides, so its encoding stays symmetric.
 */
package com.gartetro.keep.data.model.social

import android.os.Parcel
import android.os.Parcelable

import com.gartetro.keep.data.model.timeline.postentry.AnyMapParceler

class EntryShowModel(
        private var entryId: String? = null,
        private var type: String? = null,
        private var contentType: String? = null,
        private var authorId: String? = null,
        private var videoType: String? = null,
        private var reason: String? = null,
        private var source: String? = null,
        private var position: Int = -1,
        private var editTypes: List<String>? = emptyList(),
        private var trackPayload: Map<String, Any>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryId)
        parcel.writeString(type)
        parcel.writeString(contentType)
        parcel.writeString(authorId)
        parcel.writeString(videoType)
        parcel.writeString(reason)
        parcel.writeString(source)
        parcel.writeInt(position)
        // A null list is written as a null marker, and createStringArrayList returns null for it,
        // so a null editTypes survives the round trip; the empty default comes back empty.
        parcel.writeStringList(editTypes)
        AnyMapParceler.writeMap(trackPayload, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntryShowModel> {
        override fun createFromParcel(parcel: Parcel): EntryShowModel {
            return EntryShowModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    AnyMapParceler.readMap(parcel)
            )
        }

        override fun newArray(size: Int): Array<EntryShowModel?> {
            return size.let { arrayOfNulls(it) }
        }
    }

}
