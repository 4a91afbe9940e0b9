/*
 * Carries a timeline comment's author, creation text and content through Android Parcels, with the
 * author as its own nested Parcelable. writeToParcel emits an int flag, then the author's strings
 * only when an author exists, then created and content. The Parcel constructor must read
 * everything back in exactly that order, because Parcel data is positional and has no field names.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable

class TimelineCommentInfo(private val author: AuthorEntity?,
                          private val created: String?,
                          private val content: String?) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them, so the author's strings are
     * consumed only after a nonzero flag.
     */
    constructor(parcel: Parcel) : this(
            // A leading 0 marks a missing author
            if (parcel.readInt() == 0) null else AuthorEntity.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null author writes only the 0 flag and no strings, which is why the reader must check
        // the flag before reading author data.
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        parcel.writeString(created)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparceling; it delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TimelineCommentInfo> {
        override fun createFromParcel(parcel: Parcel): TimelineCommentInfo {
            return TimelineCommentInfo(parcel)
        }

        override fun newArray(size: Int): Array<TimelineCommentInfo?> {
            return arrayOfNulls(size)
        }
    }

    class AuthorEntity(private val gender: String?,
                       private val avatar: String?,
                       private val username: String?) : Parcelable {

        /**
         * Reads gender, avatar and username in the same order writeToParcel writes them;
         * reordering either side would silently swap fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gender)
            parcel.writeString(avatar)
            parcel.writeString(username)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AuthorEntity> {
            override fun createFromParcel(parcel: Parcel): AuthorEntity {
                return AuthorEntity(parcel)
            }

            override fun newArray(size: Int): Array<AuthorEntity?> {
                return arrayOfNulls(size)
            }
        }

    }
}
