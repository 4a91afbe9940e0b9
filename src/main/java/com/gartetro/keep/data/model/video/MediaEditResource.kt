/*
 * Describes one editing resource, filled by Gson from JSON and moved between components either as
 * a Parcel or through Java serialization. writeToParcel and CREATOR.createFromParcel work as a
 * pair. The writer emits five strings, a flagged type, a flagged sort, isLocal as an int and the
 * nested MeisheResource. The reader consumes them in that same order, so a field added or moved on
 * one side must be mirrored on the other.
 */
package com.gartetro.keep.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import java.io.Serializable

class MediaEditResource(
    private val id: String? = null,
    private val name: String? = null,
    @SerializedName("builtInName")
    private val builtinName: String? = null,
    @SerializedName("resource")
    private val url: String? = null,
    private val cover: String? = null,
    private var type: Type? = null,
    private val sort: Int? = 0,
    private var isLocal: Boolean = false,
    private var meisheResource: MeisheResource? = null
) : BaseModel(), Parcelable, Serializable {

    /**
     * Gson maps JSON values to constants through SerializedName; LICENSE has none, so it matches
     * only the literal constant name.
     */
    enum class Type(private val suffix: String) {
        @SerializedName("videoEffect")
        VIDEO_EFFECT("videofx"),

        @SerializedName("videoStamp")
        VIDEO_STICKER("animatedsticker"),

        @SerializedName("videoFilter")
        VIDEO_FILTER("videofx"),

        @SerializedName("videoCaption")
        VIDEO_CAPTION("captionstyle"),

        LICENSE("lic"),

        @SerializedName("imageStamp")
        IMAGE_STICKER("svg"),

        @SerializedName("videoAccessory")
        VIDEO_ACCESSORY("arscene"),

        @SerializedName("poseTemplate")
        SVG_POSE("pose");
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(builtinName)
        out.writeString(url)
        out.writeString(cover)
        // The type is stored by constant name behind a 1/0 flag; the reader calls valueOf on that
        // name, which throws if no constant has it.
        if (type != null) {
            out.writeInt(1)
            out.writeString(type!!.name)
        } else {
            out.writeInt(0)
        }
        // Example: sort 3 writes 1 then 3, while null writes only 0, and the reader reads a value
        // only after a nonzero flag.
        if (sort != null) {
            out.writeInt(1)
            out.writeInt(sort)
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (isLocal) 1 else 0)
        out.writeSerializable(meisheResource)
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization from deriving one from the class
         * shape.
         */
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<MediaEditResource> = object : Parcelable.Creator<MediaEditResource> {
            override fun createFromParcel(parcel: Parcel): MediaEditResource {
                return MediaEditResource(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as MeisheResource?
                )
            }

            override fun newArray(size: Int): Array<MediaEditResource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
