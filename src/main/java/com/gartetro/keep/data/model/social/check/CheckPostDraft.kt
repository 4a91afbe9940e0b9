/*
 * Parcelable draft of a check post: its check detail, description, privacy flag, background
 * fields, an optional video source set, a selected template and a template list. writeToParcel
 * lays these out in one fixed order with an int flag before each nullable object, and CREATOR
 * reads them back in exactly that order, so both sides must change together.
 */
package com.gartetro.keep.data.model.social.check

import android.os.Parcel
import android.os.Parcelable

import com.gartetro.keep.data.model.video.VideoSourceSet

data class CheckPostDraft(
    private val checkDetail: CheckDetail,
    private var checkDesc: String?,
    private var isPrivate: Boolean,
    private var backgroundFrom: String?,
    private var checkBackground: String?,
    private var videoSourceSet: VideoSourceSet?,
    private var selectedTemplate: CheckTemplate?,
    private var checkTemplate: MutableList<CheckTemplate>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written inline with no presence flag because the field is non-null; CREATOR reads it
        // first through CheckDetail.CREATOR.
        checkDetail.writeToParcel(out, flags)
        out.writeString(checkDesc)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (isPrivate) 1 else 0)
        out.writeString(backgroundFrom)
        out.writeString(checkBackground)
        // Flag 1 then the object's own fields when present, otherwise a lone 0; the selected
        // template below uses the same layout.
        videoSourceSet?.run {
            out.writeInt(1)
            videoSourceSet?.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        selectedTemplate?.run {
            out.writeInt(1)
            selectedTemplate?.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // Layout is flag, count, then each template; for example two templates write 1, 2 and both
        // bodies, an empty list writes 1, 0, and null writes only 0.
        checkTemplate?.run {
            out.writeInt(1)
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckPostDraft> = object : Parcelable.Creator<CheckPostDraft> {
            override fun createFromParcel(parcel: Parcel): CheckPostDraft {
                // Arguments are evaluated left to right to match the write order, and the list
                // count is read inside apply only after its flag was non-zero.
                return CheckPostDraft(
                    CheckDetail.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else VideoSourceSet.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CheckTemplate.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ArrayList<CheckTemplate>().apply {
                        (0 until parcel.readInt()).forEach { _ ->
                            add(CheckTemplate.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CheckPostDraft?> {
                return arrayOfNulls(size)
            }
        }
    }
}
