package com.gartetro.keep.data.model

import android.os.Parcelable

/**
 * A list-row model that can also be put into a Parcel; each subclass writes its own fields.
 */
abstract class ParcelableBaseModel : BaseModel(), Parcelable
