/*
 * State of a QR-code login poll: a code and token, a status, and the user's id, name, gender and
 * avatar.
 */
package com.gartetro.keep.data.model.androidtv

import com.google.gson.annotations.SerializedName

data class TvQRLoginEntity(val code: String? = null,
                           val token: String? = null,
                           val status: Status? = null,
                           @SerializedName(value = "_id", alternate = ["id"]) private val id: String? = null,
                           val username: String? = null,
                           val gender: String? = null,
                           val avatar: String? = null) {
    /**
     * Status is read from the lowercase strings expired, waiting and succeed; any other value
     * leaves status null.
     */
    enum class Status {
        @SerializedName("expired")
        EXPIRED,
        @SerializedName("waiting")
        WAITING,
        @SerializedName("succeed")
        SUCCEED;
    }
}
