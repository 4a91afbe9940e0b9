/*
 * Wraps a punch-card response. @SerializedName maps the JSON key data onto entityData, whose
 * fields default to false or null.
 */
package com.gartetro.keep.data.model.suit

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse

class SuitPunchCardEntity : CommonResponse() {
    @SerializedName("data")
    private var entityData: EntityData? = null

    class EntityData {
        private var hasUserJoinedActivity: Boolean = false
        private var jumpSchema: String? = null
        private var picture: String? = null
    }
}
