/*
 * Pairs an optional AuthorEntity with reply text as a Parcelable. A 0 or 1 flag comes before the
 * author so that null survives the trip. When the author is present, its strings are written
 * inline and read back through AuthorEntity.CREATOR, and the content string comes last.
 */
package com.gartetro.keep.data.model.community.comment

import android.os.Parcel
import android.os.Parcelable

class EntityReplyComment(var author: CommentsReply.AuthorEntity? = null,
                         var content: String? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val author = this.author
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        dest.writeString(content)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EntityReplyComment> {
            override fun createFromParcel(source: Parcel): EntityReplyComment {
                // Arguments are evaluated from left to right, so the flag and the author are read
                // before content, matching the order they were written in.
                return EntityReplyComment(
                        if (source.readInt() == 0) null else CommentsReply.AuthorEntity.CREATOR.createFromParcel(source),
                        source.readString())
            }

            override fun newArray(size: Int): Array<EntityReplyComment?> = arrayOfNulls(size)
        }
    }
}
