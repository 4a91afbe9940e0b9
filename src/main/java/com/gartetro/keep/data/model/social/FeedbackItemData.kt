/*
 * Holds a key and two descriptions, mapped from the JSON keys desc_SC and desc_TC through
 * SerializedName.
 */
package com.gartetro.keep.data.model.social

import com.google.gson.annotations.SerializedName

class FeedbackItemData {

    private var key: String? = null
    @SerializedName("desc_SC")
    private var descSC: String? = null
    @SerializedName("desc_TC")
    private var descTC: String? = null
}
