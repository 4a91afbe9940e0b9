/*
 * Pairs a PostEntry with the video's size, a position text and like and favorite counts for one
 * playlist item. equals and hashCode compare all six fields, and clone makes a shallow copy. The
 * Parcel form writes the fields in constructor order for CREATOR to read back in the same order.
 */
package com.gartetro.keep.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class VideoPlaylistItemModel(
    private val entry: PostEntry,
    private val videoWidth: Int,
    private val videoHeight: Int,
    private val positionDesc: String?,
    private var userLikeCount: Int,
    private var userFavoriteCount: Int
) : BaseModel(), Parcelable, Cloneable {

    /**
     * Object.clone copies field values only, so the clone shares the same PostEntry instance with
     * the original.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlaylistItemModel) return false
        if (entry != other.entry) return false
        if (videoWidth != other.videoWidth) return false
        if (videoHeight != other.videoHeight) return false
        if (positionDesc != other.positionDesc) return false
        if (userLikeCount != other.userLikeCount) return false
        if (userFavoriteCount != other.userFavoriteCount) return false
        return true
    }

    /**
     * Folds the fields in equals order with multiplier 31, so equal items get equal hashes; for
     * example, an entry hash of 2 and a width of 1080 give 31 * 2 + 1080 = 1142 before the height
     * is added.
     */
    override fun hashCode(): Int {
        var result = entry.hashCode()
        result = 31 * result + videoWidth
        result = 31 * result + videoHeight
        result = 31 * result + (positionDesc?.hashCode() ?: 0)
        result = 31 * result + userLikeCount
        result = 31 * result + userFavoriteCount
        return result
    }

    override fun toString(): String {
        return "VideoPlaylistItemModel(entry=$entry, videoWidth=$videoWidth, videoHeight=$videoHeight, positionDesc=$positionDesc, userLikeCount=$userLikeCount, userFavoriteCount=$userFavoriteCount)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(entry, flags)
        out.writeInt(videoWidth)
        out.writeInt(videoHeight)
        out.writeString(positionDesc)
        out.writeInt(userLikeCount)
        out.writeInt(userFavoriteCount)
    }

    companion object CREATOR : Parcelable.Creator<VideoPlaylistItemModel> {
        /**
         * The entry is read with this class's loader and asserted non-null, so a parcel holding a
         * null entry fails here with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): VideoPlaylistItemModel {
            return VideoPlaylistItemModel(
                parcel.readParcelable<PostEntry>(VideoPlaylistItemModel::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoPlaylistItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
