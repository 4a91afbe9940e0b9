/*
 * Control command made of an int type and an int value, parceled as two ints in declaration order.
 */
package com.gartetro.keep.wear.message.data

import android.os.Parcel
import android.os.Parcelable
import app.cache.store.CachePath

/**
 * 锻炼控制
 */
@CachePath(path = "/mobile_receive_train_control")
class TrainControlMessage(
  val type: Int,
  val value: Int = 0
) : Parcelable {

  override fun toString(): String {
    return "TrainControlMessage(type=$type, value=$value)"
  }

  companion object CREATOR : Parcelable.Creator<TrainControlMessage> {
    override fun createFromParcel(parcel: Parcel): TrainControlMessage {
      return TrainControlMessage(parcel)
    }

    override fun newArray(size: Int): Array<TrainControlMessage?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads type, then value, to match writeToParcel. The default of 0 for value does not apply
   * here, since value is always read from the parcel.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(type)
    parcel.writeInt(value)
  }

  override fun describeContents(): Int {
    return 0
  }
}
