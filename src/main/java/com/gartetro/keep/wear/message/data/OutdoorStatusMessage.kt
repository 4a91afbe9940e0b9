/*
 * Parcelable status snapshot of an outdoor workout, holding a control status, names, integer
 * counters, optional phase data and two heart rate int arrays. writeToParcel and the Parcel
 * constructor must keep the same field order and types because Parcel reads are positional. Adding
 * or moving a field on only one side shifts every later value. The status travels only as its type
 * int and is rebuilt through OutdoorControlMessage(Int).
 */
package com.gartetro.keep.wear.message.data

import android.os.Parcel
import android.os.Parcelable
import app.cache.store.CachePath

@CachePath(path = "/wear_receive_outdoor_status")
class OutdoorStatusMessage(
  var status: OutdoorControlMessage,
  val trainType: String, // 类型，不可变化
  var trainName: String,
  var trainCount: Int,
  var distance: Int,
  var duration: Int,
  var calorie: Int,
  var pace: Int,
  var steps: Int,
  var phase: String?,
  var phaseIndex: Int,
  var phaseCount: Int,
  var phaseProgress: Float?,
  var hrFence:  IntArray?,
  var hrRange:  IntArray
) : Parcelable {

  override fun toString(): String {
    val sb = StringBuilder("OutdoorStatusMessage(");
    sb.append("status=").append(status);
    sb.append(", trainType='").append(trainType).append("'");
    sb.append(", trainName='").append(trainName).append("'");
    sb.append(", trainCount=").append(trainCount);
    sb.append(", distance=").append(distance);
    sb.append(", duration=").append(duration);
    sb.append(", calorie=").append(calorie);
    sb.append(", pace=").append(pace);
    sb.append(", steps=").append(steps);
    sb.append(", phase=").append(phase);
    sb.append(", phaseIndex=").append(phaseIndex);
    sb.append(", phaseCount=").append(phaseCount);
    sb.append(", phaseProgress=").append(phaseProgress);
    // Arrays are printed by content; a null hrFence prints as null.
    sb.append(", hrFence=").append(hrFence?.contentToString());
    sb.append(", hrRange=").append(hrRange.contentToString());
    sb.append(")");
    return sb.toString();
  }

  companion object CREATOR : Parcelable.Creator<OutdoorStatusMessage> {
    override fun createFromParcel(parcel: Parcel): OutdoorStatusMessage {
      return OutdoorStatusMessage(parcel)
    }

    override fun newArray(size: Int): Array<OutdoorStatusMessage?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads fields back in write order and fills gaps. A null trainType becomes normal_outdoor_run,
   * a null trainName becomes empty, and a null hrRange array becomes seven zeros, while hrFence
   * may stay null.
   */
  constructor(parcel: Parcel) : this(
    OutdoorControlMessage(parcel.readInt()),
    parcel.readString() ?: "normal_outdoor_run",
    parcel.readString()?: "",
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readFloat(),
    parcel.createIntArray(),
    parcel.createIntArray()?:IntArray(7)
  ) {
    // NaN marks a missing phase progress in the parcel
    if (phaseProgress?.isNaN() == true)
      // A real NaN progress from the sender also arrives as null.
      phaseProgress = null
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(status.type)
    parcel.writeString(trainType)
    parcel.writeString(trainName)
    parcel.writeInt(trainCount)
    parcel.writeInt(distance)
    parcel.writeInt(duration)
    parcel.writeInt(calorie)
    parcel.writeInt(pace)
    parcel.writeInt(steps)
    parcel.writeString(phase)
    parcel.writeInt(phaseIndex)
    parcel.writeInt(phaseCount)
    parcel.writeFloat(phaseProgress ?: Float.NaN)
    // Null arrays are allowed here; createIntArray returns them as null on the reading side.
    parcel.writeIntArray(hrFence)
    parcel.writeIntArray((hrRange))
  }

  override fun describeContents(): Int {
    return 0
  }

}
