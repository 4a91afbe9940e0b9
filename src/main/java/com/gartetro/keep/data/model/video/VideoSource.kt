/*
 * Describes one media source by file path, duration, speed, rotation, selection flags and
 * identifiers. Equality and hashing cover all eleven fields. The Parcel form writes them in
 * constructor order, with a 1/0 flag ahead of the nullable mediaStoreId, and CREATOR reads them
 * back in that same order.
 */
package com.gartetro.keep.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.BaseModel
import java.io.Serializable

class VideoSource(
    private var stepId: String?,
    private var filePath: String,
    private var durationMs: Long,
    private var speed: Float,
    private var selected: Boolean,
    private var isAddItem: Boolean,
    private var rotation: Float,
    private var type: String?,
    private var key: String?,
    private var mediaStoreId: Long?,
    private var videoRotationType: Int
) : BaseModel(), Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoSource) return false

        if (stepId != other.stepId) return false
        if (filePath != other.filePath) return false
        if (durationMs != other.durationMs) return false
        // Floats are compared with compareTo rather than !=, so NaN equals NaN and 0.0f differs
        // from -0.0f, which matches Float.hashCode used below.
        if (speed.compareTo(other.speed) != 0) return false
        if (selected != other.selected) return false
        if (isAddItem != other.isAddItem) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        if (type != other.type) return false
        if (key != other.key) return false
        if (mediaStoreId != other.mediaStoreId) return false
        if (videoRotationType != other.videoRotationType) return false

        return true
    }

    /**
     * Combines the fields in equals order with multiplier 31 so that equal sources hash alike.
     */
    override fun hashCode(): Int {
        var result = stepId?.hashCode() ?: 0
        result = 31 * result + filePath.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + speed.hashCode()
        // Booleans add 1 for true and 0 for false; for example, selected true contributes 1 at its
        // step and isAddItem false contributes 0.
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (isAddItem) 1 else 0)
        result = 31 * result + rotation.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (mediaStoreId?.hashCode() ?: 0)
        result = 31 * result + videoRotationType
        return result
    }

    override fun toString(): String {
        return "VideoSource(stepId=$stepId, filePath=$filePath, durationMs=$durationMs, speed=$speed, selected=$selected, isAddItem=$isAddItem, rotation=$rotation, type=$type, key=$key, mediaStoreId=$mediaStoreId, videoRotationType=$videoRotationType)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stepId)
        out.writeString(filePath)
        out.writeLong(durationMs)
        out.writeFloat(speed)
        out.writeInt(if (selected) 1 else 0)
        out.writeInt(if (isAddItem) 1 else 0)
        out.writeFloat(rotation)
        out.writeString(type)
        out.writeString(key)
        // The flag tells the reader whether a long follows: id 42 writes 1 then 42, while null
        // writes only 0, so no long is read.
        out.writeInt(if (mediaStoreId != null) 1 else 0)
        mediaStoreId?.let { out.writeLong(it) }
        out.writeInt(videoRotationType)
    }

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<VideoSource> = object : Parcelable.Creator<VideoSource> {
            override fun createFromParcel(parcel: Parcel): VideoSource {
                // filePath is asserted non-null on read, so a parcel carrying a null path throws a
                // NullPointerException; the reads follow writeToParcel order exactly.
                return VideoSource(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VideoSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
