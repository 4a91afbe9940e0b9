/*
 * Models a physical test overview with cover, submit type, preparation time, preview texts and two
 * videos. Video is Parcelable, so it can travel in an Android Bundle or Intent.
 */
package com.gartetro.keep.data.model.physical

import android.os.Parcel
import android.os.Parcelable

class PhysicalOverviewEntity {

    private var id: String? = null
    private var name: String? = null
    private var cover: String? = null
    private var video: Video? = null
    private var submitType: String? = null
    private var prepareTime: Int = 0
    private var previewDesc: List<PreviewDesc>? = null
    private var type: String? = null
    private var introVideo: Video? = null

    class PreviewDesc {
        private var title: String? = null
        private var content: String? = null
    }

    class Video(
        val url: String?,
        val size: Int,
        val hash: String?,
        val duration: Int
    ) : Parcelable {
        /**
         * Reads url, size, hash and duration in the same order writeToParcel writes them. Swapping
         * any two would misread the parcel, for example reading size from a string slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(size)
            parcel.writeString(hash)
            parcel.writeInt(duration)
        }

        /**
         * 0 means the contents hold no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR because Android looks up this static field to rebuild Video objects from a
         * parcel.
         */
        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(parcel)
            }

            /**
             * Array slots start as null, and the caller fills them.
             */
            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
