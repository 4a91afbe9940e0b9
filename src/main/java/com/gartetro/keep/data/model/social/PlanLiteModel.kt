/*
 * Response wrapper whose payload is a small plan record, with equality, hashing and text form all
 * decided by that payload alone.
 */
package com.gartetro.keep.data.model.social

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse

class PlanLiteModel : CommonResponse() {
    private val data: PlanLite? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanLiteModel) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null payload hashes to 0, because Kotlin's hashCode on a null receiver returns 0, so
        // two null-payload models compare and hash alike.
        return data.hashCode()
    }

    override fun toString(): String {
        return "PlanLiteModel(data=$data)"
    }

    /**
     * Gson fills cover from the JSON key picture and duration from averageDuration, and the other
     * fields from their own names.
     */
    data class PlanLite(
        private val id: String,
        private val name: String?,
        private val difficulty: Int,
        @SerializedName("picture") private val cover: String?,
        @SerializedName("averageDuration") private val duration: Int?
    )
}
