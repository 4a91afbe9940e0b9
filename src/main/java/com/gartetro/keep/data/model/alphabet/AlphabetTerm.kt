/*
 * Term model that travels both as an Android Parcelable and as a Java Serializable. Gson fills id
 * from either id or termId and name from either name or termName. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: five strings in declaration order, then the two
 * flags as ints.
 */
package com.gartetro.keep.data.model.alphabet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 提词器品类模型
 */
class AlphabetTerm constructor(
    @field:SerializedName(value = "id", alternate = ["termId"]) private val id: String?,
    @SerializedName(value = "name", alternate = ["termName"]) private val name: String?,
    private val headerContent: String?,
    private val picture: String?,
    private val desc: String?,
    private val hotTag: Boolean,
    private val newTag: Boolean
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(headerContent)
        dest.writeString(picture)
        dest.writeString(desc)
        // Booleans go out as 1 or 0 because the read side treats any nonzero int as true.
        dest.writeInt(if (hotTag) 1 else 0)
        dest.writeInt(if (newTag) 1 else 0)
    }

    companion object {

        /**
         * A fixed serialVersionUID keeps previously serialized data readable after compatible
         * edits to the class. Changing it makes that older data unreadable.
         */
        private const val serialVersionUID: Long = 1

        @JvmField val CREATOR: Parcelable.Creator<AlphabetTerm> = object : Parcelable.Creator<AlphabetTerm> {
            override fun createFromParcel(source: Parcel): AlphabetTerm {
                // Kotlin evaluates arguments left to right, so the reads follow exactly the order
                // writeToParcel used. Reordering either side shifts every later field, for example
                // putting picture into desc.
                return AlphabetTerm(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt() != 0, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AlphabetTerm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
