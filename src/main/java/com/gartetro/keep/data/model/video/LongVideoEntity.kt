/*
 * Models one long video post that Gson parses from JSON and that Android components pass around as
 * a Parcelable. A Parcel carries no field names, so writeToParcel and CREATOR must handle the same
 * fields in the same order. Nested recommendations reuse this layout recursively.
 */
package com.gartetro.keep.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.settings.UserEntity
import com.gartetro.keep.data.model.timeline.postentry.AnyMapParceler
import com.gartetro.keep.data.model.timeline.postentry.TimelineCommentInfo

/**
 * Gson maps videoLength and publishedTimeMillis to the renamed properties. likeCount also accepts
 * likes, and hasFavorited also accepts hasFavored. commentCount reads comments and also accepts
 * commentCount. As a data class, equals covers every constructor property, so changing a var such
 * as likeCount changes equality.
 */
data class LongVideoEntity(
        val id: String?,
        val title: String?,
        val cover: String?,
        val video: String?,
        val transcodeVideoUrl: String?,
        @SerializedName("videoLength") val videoDurationSec: Int,
        val desc: String?,
        val author: UserEntity?,
        var relation: Int,
        val hashtags: List<String>?,
        val playCount: Int,
        @SerializedName(alternate = ["likes"], value = "likeCount") var likeCount: Int,
        var favoriteCount: Int,
        @SerializedName("publishedTimeMillis") val publishedTimeMs: Long,
        var hasLiked: Boolean,
        @SerializedName(alternate = ["hasFavored"], value = "hasFavorited") var hasFavorited: Boolean,
        @SerializedName(alternate = ["commentCount"], value = "comments") val commentCount: Int,
        val sampleComments: List<TimelineCommentInfo>?,
        val recommendReason: String?,
        val recommendLongVideos: List<LongVideoEntity>?,
        val publishDesc: String?,
        val schema: String?,
        val payload: Map<String, Any>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(cover)
        out.writeString(video)
        out.writeString(transcodeVideoUrl)
        out.writeInt(videoDurationSec)
        out.writeString(desc)
        // The author may be null. Its class name is written with it, which is why the reader
        // passes a class loader.
        out.writeParcelable(author, flags)
        out.writeInt(relation)
        // writeStringList records null itself, so createStringArrayList returns null or the list
        // without an extra flag.
        out.writeStringList(hashtags)
        out.writeInt(playCount)
        out.writeInt(likeCount)
        out.writeInt(favoriteCount)
        out.writeLong(publishedTimeMs)
        out.writeInt(if (hasLiked) 1 else 0)
        out.writeInt(if (hasFavorited) 1 else 0)
        out.writeInt(commentCount)
        // A nullable list gets a presence flag: 0 means null, and 1 is followed by the size and
        // each element. An empty list therefore writes 1, 0 and comes back empty, not null.
        if (sampleComments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sampleComments.size)
            sampleComments.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(recommendReason)
        if (recommendLongVideos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recommendLongVideos.size)
            recommendLongVideos.forEach {
                // Each recommended video writes its full record, including its own recommendation
                // list.
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(publishDesc)
        out.writeString(schema)
        // The payload is last, so AnyMapParceler.readMap must consume exactly what writeMap wrote.
        AnyMapParceler.writeMap(payload, out, flags)
    }

    companion object {
        @JvmField
        @Suppress("unused", "MemberNameEqualsClassName")
        val CREATOR = object : Parcelable.Creator<LongVideoEntity> {
            // Kotlin evaluates named arguments in the order written at the call site, so these
            // reads must stay in writeToParcel order.
            override fun createFromParcel(parcel: Parcel): LongVideoEntity = LongVideoEntity(id = parcel.readString(),
                    title = parcel.readString(),
                    cover = parcel.readString(),
                    video = parcel.readString(),
                    transcodeVideoUrl = parcel.readString(),
                    videoDurationSec = parcel.readInt(),
                    desc = parcel.readString(),
                    author = parcel.readParcelable(LongVideoEntity::class.java.classLoader),
                    relation = parcel.readInt(),
                    hashtags = parcel.createStringArrayList(),
                    playCount = parcel.readInt(),
                    likeCount = parcel.readInt(),
                    favoriteCount = parcel.readInt(),
                    publishedTimeMs = parcel.readLong(),
                    hasLiked = parcel.readInt() != 0,
                    hasFavorited = parcel.readInt() != 0,
                    commentCount = parcel.readInt(),
                    sampleComments = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // MutableList runs the lambda once per index in order; with 3 comments the
                        // parcel holds 1, 3, then three records.
                        MutableList(parcel.readInt()) { TimelineCommentInfo.CREATOR.createFromParcel(parcel) }
                    },
                    recommendReason = parcel.readString(),
                    recommendLongVideos = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This calls the Creator's own createFromParcel, so nested videos are read
                        // with the same layout.
                        MutableList(parcel.readInt()) { createFromParcel(parcel) }
                    },
                    publishDesc = parcel.readString(),
                    schema = parcel.readString(),
                    payload = AnyMapParceler.readMap(parcel))

            override fun newArray(size: Int) = arrayOfNulls<LongVideoEntity>(size)
        }
    }
}
