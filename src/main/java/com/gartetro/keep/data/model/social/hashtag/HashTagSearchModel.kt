/*
 * Holds one hashtag search result and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the seven constructor values in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor, so
 * the two lists must always change together. The companion also keeps the string constants usable
 * as type, with category as the default.
 */
package com.gartetro.keep.data.model.social.hashtag

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.social.TopicHashtagMark

//数据解析
class HashTagSearchModel constructor(private var name: String? = null,
                                     private var headerContent: String? = null,
                                     private var count: Int = 0,
                                     private val viewCount: Int = 0,
                                     private val cover: String? = null,
                                     @TopicHashtagMark
                                     private val mark: Int = 0,
                                     private var type: String = PARAM_VALUE_CATEGORY
) : BaseModel(), Parcelable {

    /**
     * The sequence name, headerContent, count, viewCount, cover, mark, type is the parcel layout;
     * reading a string where an int sits would shift every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(headerContent)
        out.writeInt(count)
        out.writeInt(viewCount)
        out.writeString(cover)
        out.writeInt(mark)
        out.writeString(type)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * 请求参数值
         */
        const val PARAM_VALUE_CATEGORY = "category"
        const val PARAM_VALUE_RELATED = "related"
        const val PARAM_VALUE_HOT = "hot"
        const val PARAM_VALUE_CANCEL = "cancel"
        const val PARAM_VALUE_LATEST = "latest"

        @Retention(AnnotationRetention.SOURCE)
        annotation class TopicType

        @JvmField
        val CREATOR: Parcelable.Creator<HashTagSearchModel> = object : Parcelable.Creator<HashTagSearchModel> {

            override fun createFromParcel(parcel: Parcel): HashTagSearchModel {
                // Arguments follow the write order exactly. The !! on the last read throws
                // NullPointerException on a null string there, which this class's own
                // writeToParcel cannot produce because type is non-null.
                return HashTagSearchModel(parcel.readString(), parcel.readString(),
                        parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HashTagSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
