/*
 * Models one timeline post. Gson fills the constructor properties from JSON, with @SerializedName
 * mapping server keys such as likes, photo and video onto the property names used here, and the
 * Parcelable code carries the same data between Android components. writeToParcel flattens every
 * property into a Parcel in a fixed order. Creator.createFromParcel reads the values back in that
 * same order and passes them positionally to the constructor, so the write sequence, the read
 * sequence and the parameter list must all stay aligned. Nullable nested objects and lists are
 * preceded by a 0/1 presence flag, while strings, string lists and Parcelables rely on Parcel's
 * own null handling.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.ParcelableBaseModel
import com.gartetro.keep.data.model.alphabet.AlphabetTerm
import com.gartetro.keep.data.model.community.CommunityFollowMeta
import com.gartetro.keep.data.model.settings.UserEntity
import com.gartetro.keep.data.model.timeline.spanitem.NormalSpanItem
import java.io.Serializable

/**
 * The class and most properties are open, so subclasses may override them; this is why
 * writeToParcel copies several open properties into locals before checking them for null. Every
 * parameter has a default, so Kotlin callers can pass only what they need, and alternate = ["id"]
 * lets the id come from either _id or id in JSON.
 */
open class PostEntry constructor(

    @SerializedName(value = "_id", alternate = ["id"])
    open val id: String = "",
    open var hasLiked: Boolean = false,
    @SerializedName(value = "likes")
    open var likeCount: Int = 0,
    open var hasFavorited: Boolean = false,
    open var favoriteCount: Int = 0,
    @SerializedName(value = "comments")
    open var commentCount: Int = 0,
    open val sampleComments: MutableList<TimelineCommentInfo>? = null,
    val promoteCommentText: String? = null,
    open val author: UserEntity? = null,

    open var stateValue: Int = 0,
    open var viewCount: Int = 0,
    val shareCard: ShareCard? = null,
    open val shareTargetEntry: PostEntry? = null, // 分享时后端带过来的分享内容对应的 feed 数据结构
    val type: String? = null,
    open val content: String? = null,
    val country: String? = null,
    val province: String? = null,
    val city: String? = null,
    open val place: String? = null,
    val created: String? = null,
    @SerializedName(value = "photo")
    open val coverUrl: String? = null, // 图片或视频封面
    @SerializedName(value = "tinyPhoto")
    open val articleCoverUrl: String? = null, // 短文章封面
    open val images: MutableList<String>? = null,
    @SerializedName(value = "plan")
    open val planId: String? = null,
    val title: String? = null,
    open val contentTypeStr: String? = null,
    @SerializedName(value = "video")
    open var videoUrl: String? = null,
    /*
     * 码率自适应视频的码率链接
     */
    open val videoBitRateUrls: MutableList<String>? = null,

    open val videoLength: Int = 0,
    @SerializedName(value = "videoVoice")
    open val hasVideoVoice: Boolean = false,
    open val videoPlayCount: Int = 0,
    open val gif: String? = null,
    open val scriptId: String? = null,
    open var relation: Int = 0, // 关注关系

    open val internalShareCount: Int = 0, // 站内分享数量
    open val externalShareCount: Int = 0, // 外部分享数量

    val reason: String? = null, // 推荐理由

    val recAuthorReason: String? = null, // 该 PostEntry 的作者命中的推荐理由

    val source: String? = null, // 列表来源

    open val card: TimelineMetaCard? = null,

    open val meta: CommunityFollowMeta? = null,
    val gymId: String? = null,
    val productId: Int? = null,
    open var analyticsSource: String? = null,
    @SerializedName("collapseLongText")
    open var isCollapseLongText: Boolean = false,

    @SerializedName("vlog") // 该 feed 是否为视频日记
    open val isVlog: Boolean = false,

    open var isFromBackUp: Boolean = false,

    @SerializedName("ad")
    open var adEntity: AdEntity? = null,

    open var category: String? = null,

    @SerializedName("public")
    open val isPublic: Boolean = false,
    open val hashTags: List<String>? = null,
    open val expansion: EntryExpansion? = null,
    open val videoClipThemeId: String? = null,
    val firstLevelCommentCount: Int = 0,
    @SerializedName("payload")
    open var trackPayload: Map<String, Any?>? = null,
    open var adTrace: Map<String, Any?>? = null,
    open val alphabetTerms: MutableList<AlphabetTerm>? = null
) : ParcelableBaseModel(), Serializable, NormalSpanItem, Parcelable {

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in exactly the order createFromParcel reads them, and booleans go out as 1 or
    // 0 and come back through readInt() != 0. Adding a property means adding a write here and a
    // read at the matching constructor position; otherwise every later field shifts and is read as
    // the wrong type.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeInt((if (hasLiked) 1 else 0))
            writeInt(likeCount)
            writeInt((if (hasFavorited) 1 else 0))
            writeInt(favoriteCount)
            writeInt(commentCount)
            // Copied into a local because an open property cannot be smart-cast after a null
            // check; this@PostEntry is needed because the local shadows the property name.
            val sampleComments = this@PostEntry.sampleComments
            if (sampleComments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The layout is presence flag, then size, then each comment's own encoding. Two
                // comments give 1, 2, comment A, comment B, while an empty list gives 1, 0 and
                // reads back as an empty list rather than null.
                writeInt(sampleComments.size)
                sampleComments.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            writeString(promoteCommentText)
            // writeParcelable records the class name before the data, so readParcelable can
            // rebuild the concrete type, and null round-trips as null.
            writeParcelable(author, flags)

            writeInt(stateValue)
            writeInt(viewCount)
            // shareCard is a final val, so it smart-casts directly without a local copy, unlike
            // the open properties.
            if (shareCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shareCard.writeToParcel(this, flags)
            }
            // A shared post embeds another PostEntry, which is written here by its own
            // writeToParcel.
            writeParcelable(shareTargetEntry, flags)

            writeString(type)
            writeString(content)
            writeString(country)
            writeString(province)
            writeString(city)
            writeString(place)
            writeString(created)
            writeString(coverUrl)
            writeString(articleCoverUrl)
            // writeStringList keeps null distinct from an empty list, and createStringArrayList
            // restores that distinction on read.
            writeStringList(images)
            writeString(planId)
            writeString(title)
            writeString(contentTypeStr)
            writeString(videoUrl)
            writeStringList(videoBitRateUrls)
            writeInt(videoLength)
            writeInt(if (hasVideoVoice) 1 else 0)
            writeInt(videoPlayCount)
            writeString(gif)
            writeString(scriptId)
            writeInt(relation)

            writeInt(internalShareCount)
            writeInt(externalShareCount)
            writeString(reason)
            writeString(recAuthorReason)
            writeString(source)

            val card = this@PostEntry.card
            if (card == null) {
                writeInt(0)
            } else {
                writeInt(1)
                card.writeToParcel(this, flags)
            }
            writeParcelable(meta, flags)
            writeString(gymId)
            // A nullable Int needs its own flag because a bare writeInt cannot express null: null
            // writes 0, and 42 writes 1 then 42.
            if (productId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productId)
            }
            writeString(analyticsSource)
            writeInt(if (isCollapseLongText) 1 else 0)
            writeInt(if (isVlog) 1 else 0)
            writeInt(if (isFromBackUp) 1 else 0)
            val adEntity = this@PostEntry.adEntity
            if (adEntity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                adEntity.writeToParcel(this, flags)
            }
            writeString(category)
            writeInt(if (isPublic) 1 else 0)
            writeStringList(hashTags)
            val expansion = this@PostEntry.expansion
            if (expansion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                expansion.writeToParcel(this, flags)
            }
            writeString(videoClipThemeId)
            writeInt(firstLevelCommentCount)
            // Both maps go through AnyMapParceler, whose readMap calls in createFromParcel must
            // stay in this same order.
            AnyMapParceler.writeMap(trackPayload, this, flags)
            AnyMapParceler.writeMap(adTrace, this, flags)
            // Uses the same flag, size and elements layout as sampleComments, and is written last,
            // so createFromParcel reads it last.
            val alphabetTerms = this@PostEntry.alphabetTerms
            if (alphabetTerms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(alphabetTerms.size)
                alphabetTerms.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<PostEntry> {
        /**
         * Arguments are positional, so each read lands on the constructor parameter at the same
         * index; the trailing comments name a few fields to help line them up. id is a non-null
         * String, so it is always written non-null, hence readString()!!.
         */
        override fun createFromParcel(parcel: Parcel): PostEntry {
            return PostEntry(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The flag is read first; only when it is 1 are the count and that many
                    // comments consumed, matching the writer's layout.
                    mutableListOf<TimelineCommentInfo>().apply {
                        repeat(parcel.readInt()) {
                            add(TimelineCommentInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readParcelable(PostEntry::class.java.classLoader),

                parcel.readInt(), parcel.readInt(),
                if (parcel.readInt() == 0) null else ShareCard.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PostEntry::class.java.classLoader),

                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), // gif
                parcel.readString(), // scriptId

                parcel.readInt(),

                parcel.readInt(), parcel.readInt(),
                parcel.readString(), parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TimelineMetaCard.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PostEntry::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AdEntity.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else EntryExpansion.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                AnyMapParceler.readMap(parcel),
                AnyMapParceler.readMap(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<AlphabetTerm>().apply {
                    // Reads the count written by writeToParcel, then that many AlphabetTerm
                    // records.
                    repeat(parcel.readInt()) {
                        add(AlphabetTerm.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Used by the framework when unparcelling typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PostEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostEntry> = Creator()
    }
}
