/*
 * Wraps an optional training note detail for parcelling. writeToParcel writes 0 when the note is
 * null, or else 1 followed by the note's own fields. The Creator reads that flag before deciding
 * whether to call TrainingNoteDetailData.CREATOR, so a 0 flag yields an entity with a null note.
 */
package com.gartetro.keep.data.model.timeline.feed

import android.os.Parcel
import android.os.Parcelable
import com.gartetro.keep.data.model.ParcelableBaseModel

class SportLogEntity(private val trainingNoteDetail: TrainingNoteDetailData?) : ParcelableBaseModel() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (trainingNoteDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            trainingNoteDetail.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }

    class Creator : Parcelable.Creator<SportLogEntity> {

        override fun createFromParcel(parcel: Parcel): SportLogEntity {
            return SportLogEntity(
                    if (parcel.readInt() == 0) null else TrainingNoteDetailData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SportLogEntity?> {
            return arrayOfNulls(size)
        }
    }
}
