/*
 * Groups a list of VideoSource items with an optional KeepMusic track, scene and source labels,
 * origin flags, calorie and duration, and moves the group through a Parcel. writeToParcel writes
 * each VideoSource and the audio inline by calling their own writeToParcel. Because of that,
 * createFromParcel must call their CREATORs directly rather than readParcelable, and in the same
 * order.
 */
package com.gartetro.keep.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.community.KeepMusic
import java.io.Serializable

class VideoSourceSet(
    private var sceneType: String?,
    private var videoList: MutableList<VideoSource>,
    private var audio: KeepMusic?,
    private var sourceType: String?,
    private var isFromRhyth: Boolean,
    private var isFromDraft: Boolean,
    private var calorie: Long,
    private var duration: Float
) : Parcelable, Serializable {

    companion object {
        private const val serialVersionUID = 1L
        /**
         * sceneType and sourceType are plain strings, so these constants are not enforced;
         * SCENE_DIRECT and SOURCE_TYPE_DIRECT share the same value.
         */
        const val SCENE_NORMAL = "normal"
        const val SCENE_DIRECT = "direct"
        const val SCENE_YOGA = "yoga"
        const val SCENE_HIKING = "hiking"
        const val SCENE_WALK = "walk"
        const val SCENE_CYCLING = "cycling"
        const val SCENE_RUN = "run"
        const val SOURCE_TYPE_DIRECT = "direct"
        const val SOURCE_TYPE_NORMAL = "normal"
        const val TYPE_VIDEO = "video"
        const val TYPE_PICTURE = "picture"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoSourceSet> = object : Parcelable.Creator<VideoSourceSet> {
            override fun createFromParcel(parcel: Parcel): VideoSourceSet {
                val sceneType = parcel.readString()
                // The list is prefixed by its count. A count of 3 makes the loop decode three
                // VideoSource records back to back, and a negative count from a mismatched parcel
                // makes the ArrayList constructor throw.
                val length = parcel.readInt()
                val videoList = ArrayList<VideoSource>(length)
                repeat(length) {
                    videoList.add(VideoSource.CREATOR.createFromParcel(parcel))
                }
                // A nonzero flag means a KeepMusic record follows; zero leaves audio null.
                val audio = if (parcel.readInt() != 0) {
                    KeepMusic.CREATOR.createFromParcel(parcel)
                } else null
                val sourceType = parcel.readString()
                val isFromRhyth = parcel.readInt() != 0
                val isFromDraft = parcel.readInt() != 0
                val calorie = parcel.readLong()
                val duration = parcel.readFloat()

                return VideoSourceSet(
                    sceneType,
                    videoList,
                    audio,
                    sourceType,
                    isFromRhyth,
                    isFromDraft,
                    calorie,
                    duration
                )
            }

            override fun newArray(size: Int): Array<VideoSourceSet?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Prints only sceneType and videoList; the other six fields are left out.
     */
    override fun toString(): String {
        return "VideoSourceSet{" +
                "sceneType='" + sceneType + '\''.toString() +
                ", videoList=" + videoList +
                '}'.toString()
    }

    /**
     * The no-argument form yields a null scene and an empty list. The two-argument form copies the
     * given list into a new mutable list, so later changes to the caller's list do not reach this
     * set, and it sets the remaining fields to null, false and zero.
     */
    constructor() : this(null, null)
    constructor(
        sceneType: String?,
        list: List<VideoSource>?
    ) : this(
        sceneType,
        list?.toMutableList() ?: mutableListOf(),
        null,
        null,
        false,
        false,
        0L,
        0.0f
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sceneType)
        out.writeInt(videoList.size)
        videoList.forEach { it.writeToParcel(out, flags) }
        if (audio != null) {
            out.writeInt(1)
            audio!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeString(sourceType)
        out.writeInt(if (isFromRhyth) 1 else 0)
        out.writeInt(if (isFromDraft) 1 else 0)
        out.writeLong(calorie)
        out.writeFloat(duration)
    }
}
