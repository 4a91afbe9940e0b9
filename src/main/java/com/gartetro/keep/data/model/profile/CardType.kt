/*
 * Maps the JSON strings SPORT_DATA and BODY_DATA onto the two card type constants through
 * SerializedName.
 */
package com.gartetro.keep.data.model.profile

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName("SPORT_DATA")
    SPORT_DATA_TYPE,
    @SerializedName("BODY_DATA")
    BODY_DATA_TYPE
}
