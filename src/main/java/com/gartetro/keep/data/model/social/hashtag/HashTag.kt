/*
 * Models a hashtag with text, media, counters, nested video and related-entity records, and a
 * display pattern, and makes all of it Parcelable. equals, hashCode and toString each cover every
 * constructor property, so two instances are equal only when all nineteen match. writeToParcel
 * streams the fields in constructor order, prefixing the optional video, entity list and pattern
 * with a 0/1 flag. CREATOR reads that exact sequence back. The nested Video and RelativeEntity
 * classes are written inline inside the parent's parcel with no class marker, so their formats are
 * part of this one.
 */
package com.gartetro.keep.data.model.social.hashtag

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.social.TopicHashtagMark
import com.gartetro.keep.data.model.timeline.channel.ChannelTab

/**
 * Gson fills id from either the "id" or the "_id" key. stateValue, video, entities,
 * videoAccessoryId, templateId and pattern are var, so reassigning them changes equals and
 * hashCode. pattern defaults to STAGGERED_COLUMN, but a parcel whose pattern flag is 0 restores it
 * as null.
 */
class HashTag(
    @field:SerializedName(value = "id", alternate = ["_id"]) val id: String? = null,
    val name: String? = null,
    val contentHtml: String? = null,
    val content: String? = null,
    val cover: String? = null,
    val color: Boolean = false,
    val photo: String? = null,
    val count: Int = 0,
    val viewCount: Long = 0,
    val themeType: String? = null,
    val creator: String? = null,
    val themeLogos: List<String>? = null,
    var stateValue: Int = 0,
    var video: Video? = null,
    var entities: List<RelativeEntity>? = null,
    var videoAccessoryId: String? = null,
    var templateId: String? = null,
    var pattern: ChannelTab.Pattern? = ChannelTab.Pattern.STAGGERED_COLUMN,
    @field:TopicHashtagMark val mark: Int = 0
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property in turn and returns at the first mismatch. themeLogos
     * and entities use List equality, which is order-sensitive, and video and entities rely on the
     * nested classes' own equals. Fields inherited from BaseModel are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is HashTag)
            return false

        if (id != other.id)
            return false
        if (name != other.name)
            return false
        if (contentHtml != other.contentHtml)
            return false
        if (content != other.content)
            return false
        if (cover != other.cover)
            return false
        if (color != other.color)
            return false
        if (photo != other.photo)
            return false
        if (count != other.count)
            return false
        if (viewCount != other.viewCount)
            return false
        if (themeType != other.themeType)
            return false
        if (creator != other.creator)
            return false
        if (themeLogos != other.themeLogos)
            return false
        if (stateValue != other.stateValue)
            return false
        if (video != other.video)
            return false
        if (entities != other.entities)
            return false
        if (videoAccessoryId != other.videoAccessoryId)
            return false
        if (templateId != other.templateId)
            return false
        if (pattern != other.pattern)
            return false
        if (mark != other.mark)
            return false

        return true
    }

    /**
     * Folds the same fields that equals checks using the multiplier 31, so equal instances hash
     * alike. Null references contribute 0, color contributes 1 or 0, and the Int fields stateValue
     * and mark are added directly. Because several of these fields are var, mutating an instance
     * held in a hash set or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (contentHtml?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (if (color) 1 else 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + (themeType?.hashCode() ?: 0)
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (themeLogos?.hashCode() ?: 0)
        result = 31 * result + stateValue
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (entities?.hashCode() ?: 0)
        result = 31 * result + (videoAccessoryId?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        result = 31 * result + mark
        return result
    }

    override fun toString(): String {
        return "HashTag(id=$id, name=$name, contentHtml=$contentHtml, content=$content, cover=$cover, " +
                "color=$color, photo=$photo, count=$count, viewCount=$viewCount, themeType=$themeType, " +
                "creator=$creator, themeLogos=$themeLogos, stateValue=$stateValue, video=$video, " +
                "entities=$entities, videoAccessoryId=$videoAccessoryId, templateId=$templateId, " +
                "pattern=$pattern, mark=$mark)"
    }

    /**
     * The write order here is the read order in CREATOR; adding, removing or moving a field
     * requires the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(contentHtml)
        out.writeString(content)
        out.writeString(cover)
        // The Boolean is stored as an Int because the reader restores it with readInt() != 0.
        out.writeInt(if (color) 1 else 0)
        out.writeString(photo)
        out.writeInt(count)
        out.writeLong(viewCount)
        out.writeString(themeType)
        out.writeString(creator)
        // writeStringList accepts null, and createStringArrayList on the reading side returns null
        // for it, so a missing logo list survives the round trip.
        out.writeStringList(themeLogos)
        out.writeInt(stateValue)
        // The Video's fields follow the flag directly with no type header, so the reader must call
        // Video.CREATOR itself rather than a generic readParcelable.
        if (video == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            video?.writeToParcel(out, flags)
        }

        if (entities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the elements so the reader knows how many RelativeEntity
            // records follow. For example, two entities write 1, 2 and then both records; an empty
            // list writes 1, 0.
            out.writeInt(entities?.size ?: 0)
            entities?.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(videoAccessoryId)
        out.writeString(templateId)
        if (pattern == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Delegates to ChannelTab.Pattern's own writer; the reader calls that class's CREATOR,
            // so its layout is embedded here.
            pattern?.writeToParcel(out, flags)
        }
        // mark is written last and must stay last to match the final readInt in CREATOR.
        out.writeInt(mark)
    }

    /**
     * Related-entity record attached to a hashtag, with equality and hashing over all five fields.
     */
    class RelativeEntity(
            val id: String? = null,
            val tab: String? = null,
            val tabName: String? = null,
            val type: String? = null,
            val valid: Boolean? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RelativeEntity) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (tab != other.tab) {
                return false
            }
            if (tabName != other.tabName) {
                return false
            }
            if (type != other.type) {
                return false
            }
            if (valid != other.valid) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (tab?.hashCode() ?: 0)
            result = 31 * result + (tabName?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (valid?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RelativeEntity(id=$id, tab=$tab, tabName=$tabName, type=$type, valid=$valid)"
        }

        /**
         * valid is written as a presence flag followed by 1 or 0, so its three states survive:
         * null writes 0, true writes 1,1, and false writes 1,0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(tab)
            out.writeString(tabName)
            out.writeString(type)
            if (valid == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (valid) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RelativeEntity> {
                // Reads the presence flag first; only when it is nonzero is a second Int read,
                // which becomes true if nonzero.
                override fun createFromParcel(parcel: Parcel) = RelativeEntity(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<RelativeEntity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A pair of video URL and cover strings. Both are plain nullable strings, so no presence flags
     * are needed.
     */
    class Video(
            val videoUrl: String? = null,
            val cover: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Video) {
                return false
            }
            if (videoUrl != other.videoUrl) {
                return false
            }
            if (cover != other.cover) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = videoUrl?.hashCode() ?: 0
            result = 31 * result + (cover?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Video(videoUrl=$videoUrl, cover=$cover)"
        }

        /**
         * writeString and readString carry null themselves, so the two strings are written back to
         * back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(videoUrl)
            out.writeString(cover)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel) = Video(
                        parcel.readString(),
                        parcel.readString()
                )

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val TYPE_CHECK = "check"
        const val TYPE_RHYTHM = "rhythm"

        @JvmField
        val CREATOR = object : Parcelable.Creator<HashTag> {
            // Reads the fields positionally in the same order writeToParcel wrote them; each
            // nested value is read only after its flag has been checked.
            override fun createFromParcel(parcel: Parcel) = HashTag(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else ArrayList<RelativeEntity>().apply {
                    // Reads the entity count and then that many records. A count of 0 yields an
                    // empty list, which is distinct from the null produced when the flag is 0.
                    repeat(parcel.readInt()) {
                        add(RelativeEntity.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ChannelTab.Pattern.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<HashTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
