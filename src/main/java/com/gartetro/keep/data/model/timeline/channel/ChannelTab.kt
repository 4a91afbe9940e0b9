/*
 * Describes one channel tab, its display pattern and an optional top banner, as Gson reads it. The
 * Pattern enum is also a Parcelable. Tab and banner both compare and hash by every field, so they
 * work as value keys in sets and maps. The nested types are Serializable too, so serializing a tab
 * serializes its whole object graph.
 */
package com.gartetro.keep.data.model.timeline.channel

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChannelTab : Serializable {

    /**
     * This field and the next two are lateinit, and equals, hashCode and toString all read them,
     * so calling any of those before the fields are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String

    lateinit var channel: String

    lateinit var channelName: String

    var pattern: Pattern? = null

    var schema: String? = null

    var feedType: String? = null

    var feedId: String? = null

    var topConfiguration: TopConfiguration? = null

    /**
     * Compares the same eight fields that hashCode mixes, so equal tabs always hash equal; a new
     * field must be added to both methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelTab) return false

        if (id != other.id) return false
        if (channel != other.channel) return false
        if (channelName != other.channelName) return false
        if (schema != other.schema) return false
        if (pattern != other.pattern) return false
        if (feedType != other.feedType) return false
        if (feedId != other.feedId) return false
        if (topConfiguration != other.topConfiguration) return false

        return true
    }

    /**
     * Multiplies by 31 for each field in a fixed order, and a null optional field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + (schema?.hashCode() ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        result = 31 * result + (feedType?.hashCode() ?: 0)
        result = 31 * result + (feedId?.hashCode() ?: 0)
        result = 31 * result + (topConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChannelTab(id=$id, channel=$channel, channelName=$channelName, schema=$schema, pattern=$pattern, feedType=$feedType, feedId=$feedId, topConfiguration=$topConfiguration)"
    }

    companion object {
        const val CHANNEL_FEED_TYPE_HOT = "hot"
    }

    /**
     * Gson maps the JSON strings oneColumn, singleColumn and twoColumn to these constants, while a
     * parcel carries the constant's Kotlin name instead of the JSON string.
     */
    enum class Pattern : Serializable, Parcelable {
        @SerializedName("oneColumn")
        VIDEO_COLUMN,
        @SerializedName("singleColumn")
        SINGLE_COLUMN,
        @SerializedName("twoColumn")
        STAGGERED_COLUMN;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the constant's name, so reading a parcel back needs a constant with that
         * exact name to exist.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Pattern> = object : Creator<Pattern> {
                override fun createFromParcel(source: Parcel): Pattern {
                    // valueOf throws IllegalArgumentException for an unknown name, and the !!
                    // throws if the parcel holds a null string.
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Pattern?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Four optional banner strings, compared and hashed by value, with each null field adding 0 to
     * the hash.
     */
    class TopConfiguration : Serializable {
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
        var photo: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopConfiguration) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (url != other.url) return false
            if (photo != other.photo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (photo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopConfiguration(title=$title, subtitle=$subtitle, url=$url, photo=$photo)"
        }
    }
}
