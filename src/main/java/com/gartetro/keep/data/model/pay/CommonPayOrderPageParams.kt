/*
 * Parcelable page arguments: a business type and a nullable order number.
 */
package com.gartetro.keep.data.model.pay

import android.os.Parcel
import android.os.Parcelable

class CommonPayOrderPageParams(val bizType: Int, val orderNo: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, int then string, or the
     * values come back mixed up.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bizType)
        out.writeString(orderNo)
    }

    /**
     * Named CREATOR so the Android runtime finds it as this class's Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<CommonPayOrderPageParams> {
        override fun createFromParcel(parcel: Parcel): CommonPayOrderPageParams = CommonPayOrderPageParams(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<CommonPayOrderPageParams?> = arrayOfNulls(size)
    }
}
