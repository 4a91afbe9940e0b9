/*
 * Term detail model that round-trips through an Android Parcel and is also Java Serializable. Each
 * nullable scalar and nested list is written with a leading presence int, 0 for null and 1 for
 * present, followed by its value. The two string lists rely on Parcel's own null handling instead.
 * Nested AlphabetTerm and AlphabetTermTab entries are written through their own writeToParcel and
 * read back through their CREATORs, so their layouts are part of this one, and createFromParcel
 * must read every value in the order it was written.
 */
package com.gartetro.keep.data.model.alphabet

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 提词器搜索页品类详情模型
 */
class AlphabetTermInfo(
    private val id: String?,
    private val name: String?,
    private val desc: String?,
    private val commentCount: Int?,
    private val picture: String?,
    private val topicHashtagId: String?,
    private val topicHashtagName: String?,
    private val headerContent: String?,
    private val followCount: Int?,
    private var relation: Int?,
    private val hotTag: Boolean?,
    private val newTag: Boolean?,
    private val relatedTerms: List<AlphabetTerm>?,
    private val relatedPlanIds: List<String>?,
    private val officialEntityIds: List<String>?,
    private val tabs: List<AlphabetTermTab>?
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        // A null count writes a single 0; a count of 12 writes 1 then 12. The reader consumes two
        // ints only after it sees the 1.
        if (commentCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentCount)
        }
        dest.writeString(picture)
        dest.writeString(topicHashtagId)
        dest.writeString(topicHashtagName)
        dest.writeString(headerContent)
        if (followCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followCount)
        }
        // relation is a var, so Kotlin cannot smart-cast it after the null check, and the
        // assertion below is required.
        if (relation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relation!!)
        }
        // Present flags take two ints, 1 and then 1 or 0 for the value, so hotTag = false writes
        // 1, 0 and null writes a single 0.
        if (hotTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hotTag) 1 else 0)
        }
        if (newTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (newTag) 1 else 0)
        }
        // Two terms write 1, then 2, then each term's five strings and two ints. An empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if (relatedTerms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relatedTerms.size)
            for (term in relatedTerms) {
                term.writeToParcel(dest, flags)
            }
        }
        // writeStringList encodes null by itself, so no presence flag comes before these lists,
        // and createStringArrayList restores them with null intact.
        dest.writeStringList(relatedPlanIds)
        dest.writeStringList(officialEntityIds)
        // Uses the same flag, size and elements layout as relatedTerms, with each tab adding two
        // strings.
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tabs.size)
            for (tab in tabs) {
                tab.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        private const val serialVersionUID: Long = 1

        @JvmField val CREATOR: Parcelable.Creator<AlphabetTermInfo> = object : Parcelable.Creator<AlphabetTermInfo> {
            override fun createFromParcel(source: Parcel): AlphabetTermInfo {
                val id = source.readString()
                val name = source.readString()
                val desc = source.readString()
                // The presence flag is read first, and the value int is read only when the flag is
                // nonzero. Input 1, 12 yields 12, and a lone 0 yields null.
                val commentCount = if (source.readInt() == 0) null else source.readInt()
                val picture = source.readString()
                val topicHashtagId = source.readString()
                val topicHashtagName = source.readString()
                val headerContent = source.readString()
                val followCount = if (source.readInt() == 0) null else source.readInt()
                val relation = if (source.readInt() == 0) null else source.readInt()
                // The first int decides null, and the second decodes the value, so 1, 0 yields
                // false and 0 yields null.
                val hotTag = if (source.readInt() == 0) null else source.readInt() != 0
                val newTag = if (source.readInt() == 0) null else source.readInt() != 0
                // Each term reads its own seven values through AlphabetTerm.CREATOR. Any change to
                // AlphabetTerm's parcel layout also changes how this stream is read.
                val relatedTerms = if (source.readInt() == 0) {
                    null
                } else {
                    val length = source.readInt()
                    // length comes from the parcel, and the list is filled in write order, so
                    // terms keep their original order.
                    val terms = ArrayList<AlphabetTerm>(length)
                    for (i in 0 until length) {
                        terms.add(AlphabetTerm.CREATOR.createFromParcel(source))
                    }
                    terms
                }
                val relatedPlanIds = source.createStringArrayList()
                val officialEntityIds = source.createStringArrayList()
                val tabs = if (source.readInt() == 0) {
                    null
                } else {
                    val length = source.readInt()
                    val tabs = ArrayList<AlphabetTermTab>(length)
                    for (i in 0 until length) {
                        tabs.add(AlphabetTermTab.CREATOR.createFromParcel(source))
                    }
                    tabs
                }
                // Values are passed in primary-constructor order, which here is also the parcel
                // order.
                return AlphabetTermInfo(id, name, desc, commentCount, picture, topicHashtagId, topicHashtagName, headerContent, followCount, relation, hotTag, newTag, relatedTerms, relatedPlanIds, officialEntityIds, tabs)
            }

            override fun newArray(size: Int): Array<AlphabetTermInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
