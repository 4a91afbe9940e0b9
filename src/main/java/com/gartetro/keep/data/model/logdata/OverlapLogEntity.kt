/*
 * Holds one log record's title parts and its ID as Gson maps them from JSON.
 */
package com.gartetro.keep.data.model.logdata

import com.google.gson.annotations.SerializedName

class OverlapLogEntity {

    var preTitle: String? = null

    var subPreTitle: String? = null

    var subSufTitle: String? = null

    /**
     * The JSON key is rowKey, not logId.
     */
    @SerializedName("rowKey")
    var logId: String? = null

    var sufTitle: String? = null

}
